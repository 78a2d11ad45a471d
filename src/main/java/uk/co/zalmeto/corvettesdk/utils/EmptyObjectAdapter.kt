/*
 * Reads any JSON value as a new EmptyObject and always writes JSON null.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EmptyObjectAdapter : JsonAdapter<EmptyObject>() {
    override fun fromJson(reader: JsonReader): EmptyObject? {
        // skipValue consumes the whole value, including nested content, so the reader stays in
        // step.
        reader.skipValue()
        return EmptyObject()
    }

    override fun toJson(writer: JsonWriter, emptyObject: EmptyObject?) {
        writer.nullValue()
    }
}
