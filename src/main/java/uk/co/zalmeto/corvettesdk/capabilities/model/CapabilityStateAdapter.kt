/*
 * Converts capability states to and from JSON strings, with parsing delegated to State.fromString
 * and writing to the state's toString form.
 */
package uk.co.zalmeto.corvettesdk.capabilities.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import uk.co.zalmeto.corvettesdk.utils.writeValueOrNull

/**
 *  Custom adapter for converting between a String and a CapabilitiesModel.State object
 */
internal class CapabilityStateAdapter : JsonAdapter<CapabilitiesModel.State>() {

    override fun fromJson(reader: JsonReader): CapabilitiesModel.State {
        return CapabilitiesModel.State.fromString(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, state: CapabilitiesModel.State?) {
        // A null state passes null on, so writeValueOrNull decides what is written.
        writeValueOrNull(writer, state?.toString())
    }
}
