/*
 * Reads a title string, matches it with findEnumConstantName and parses the match through
 * Title.fromJsonLenient, falling back to NOT_SET; writes the unquoted JSON name, or null.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import uk.co.zalmeto.corvettesdk.utils.findEnumConstantName
import uk.co.zalmeto.corvettesdk.utils.writeValueOrNull

class TitleAdapter : JsonAdapter<Title>() {
    override fun fromJson(reader: JsonReader): Title {
        // The matched constant name is parsed a second time by the default enum adapter, not by
        // this adapter.
        return findEnumConstantName(reader.nextString(), Title::class.java)?.let {
            Title.fromJsonLenient(it)
        } ?: Title.NOT_SET
    }

    override fun toJson(writer: JsonWriter, title: Title?) {
        writeValueOrNull(writer, title?.toJsonString())
    }
}
