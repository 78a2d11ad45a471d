/*
 * A Moshi adapter that builds a DateOnly from the raw JSON string and writes it back through
 * IsoDateUtils.formatIsoDate.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DateOnlyAdapter : JsonAdapter<DateOnly>() {

    override fun fromJson(reader: JsonReader): DateOnly? {
        // Any token that is not a string is skipped and read as null, so a bad field does not stop
        // the decoding of the rest.
        return readValueOfType(reader, JsonReader.Token.STRING, DateOnlyParser)
    }

    override fun toJson(writer: JsonWriter, only: DateOnly?) {
        writeValueOrNull(writer, IsoDateUtils.formatIsoDate(only))
    }

    private object DateOnlyParser : (JsonReader) -> DateOnly? {
        override fun invoke(it: JsonReader): DateOnly {
            return DateOnly(it.nextString())
        }
    }
}
