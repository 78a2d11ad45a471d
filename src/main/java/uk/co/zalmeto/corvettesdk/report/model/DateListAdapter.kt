package uk.co.zalmeto.corvettesdk.report.model

import f.e.a.f_2
import f.e.a.k_2
import f.e.a.p
import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

/**
 * Dates are written as ISO date-time strings, and null elements are written as JSON null.
 */
class DateListAdapter : f_2<List<Date?>?>() {

    override fun i(writer: p, titles: List<Date?>?) {
        writer.a()
        // A null list is written as an empty array, not as null.
        if (titles != null) {
            for (i in 0 until titles.size) {
                writeDate(writer, titles[i])
            }
        }
        writer.j()
    }

    private fun writeDate(out: p, date: Date?) = if (date != null)
        out.J(IsoDateUtils.formatIsoDateTime(date))
    else
        out.y()

    override fun b(reader: k_2): List<Date?> {
        val dates = arrayListOf<Date>()
        var date: Date?
        var i = 0

        reader.a()
        while (reader.k()) {
            // Null elements are skipped on read, so a written list with nulls comes back shorter.
            if (reader.C() == k_2.b.NULL) {
                reader.L()
                continue
            }
            date = IsoDateUtils.parseIsoDate(reader.A())
            if (date != null)
                // Index i counts only non-null tokens, so an unparseable date still increments it;
                // adding at an index past the list size throws.
                dates.add(i, date)
            i++
        }
        reader.e()

        return dates
    }
}
