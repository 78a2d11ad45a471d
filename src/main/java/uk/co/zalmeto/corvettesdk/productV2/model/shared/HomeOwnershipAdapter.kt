/*
 * Converts HomeOwnership to and from JSON strings: the read string is matched with
 * findEnumConstantName and passed to HomeOwnership.fromJson, and a null or missing value is
 * written through writeValueOrNull.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import uk.co.zalmeto.corvettesdk.utils.findEnumConstantName
import uk.co.zalmeto.corvettesdk.utils.writeValueOrNull

class HomeOwnershipAdapter : JsonAdapter<HomeOwnership>() {
    override fun fromJson(reader: JsonReader): HomeOwnership {
        // When findEnumConstantName finds no match, the result is NOT_SET instead of an exception.
        return findEnumConstantName(reader.nextString(), HomeOwnership::class.java)?.let {
            HomeOwnership.fromJson(it)
        } ?: HomeOwnership.NOT_SET
    }

    override fun toJson(writer: JsonWriter, homeOwnership: HomeOwnership?) {
        writeValueOrNull(writer, homeOwnership?.toJsonString())
    }
}
