/*
 * A Moshi adapter that turns ISO date-time strings into Date through IsoDateUtils and formats Date
 * back the same way.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

class DateAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date? {
        // Only a STRING token is parsed. A number, a JSON null or any other token is skipped and
        // gives null.
        return readValueOfType(reader, JsonReader.Token.STRING, DateParser)
    }

    override fun toJson(writer: JsonWriter, date: Date?) {
        // writeValueOrNull writes JSON null whenever the formatted value is null.
        writeValueOrNull(writer, IsoDateUtils.formatIsoDateTime(date))
    }

    private object DateParser : (JsonReader) -> Date? {
        override fun invoke(it: JsonReader): Date {
            return IsoDateUtils.parseIsoDate(it.nextString())
        }
    }
}
