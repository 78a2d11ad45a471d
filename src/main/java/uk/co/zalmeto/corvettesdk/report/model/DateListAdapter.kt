package uk.co.zalmeto.corvettesdk.report.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

/**
 * Dates are written as ISO date-time strings, and null elements are written as JSON null.
 */
class DateListAdapter : JsonAdapter<List<Date?>?>() {

    override fun toJson(writer: JsonWriter, titles: List<Date?>?) {
        writer.beginArray()
        // A null list is written as an empty array, not as null.
        if (titles != null) {
            for (i in 0 until titles.size) {
                writeDate(writer, titles[i])
            }
        }
        writer.endArray()
    }

    private fun writeDate(out: JsonWriter, date: Date?) = if (date != null)
        out.value(IsoDateUtils.formatIsoDateTime(date))
    else
        out.nullValue()

    override fun fromJson(reader: JsonReader): List<Date?> {
        val dates = arrayListOf<Date>()
        var date: Date?
        var i = 0

        reader.beginArray()
        while (reader.hasNext()) {
            // Null elements are skipped on read, so a written list with nulls comes back shorter.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
                continue
            }
            date = IsoDateUtils.parseIsoDate(reader.nextString())
            if (date != null)
                // Index i counts only non-null tokens, so an unparseable date still increments it;
                // adding at an index past the list size throws.
                dates.add(i, date)
            i++
        }
        reader.endArray()

        return dates
    }
}
