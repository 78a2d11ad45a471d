package uk.co.zalmeto.app.utils.date

import uk.co.zalmeto.app.utils.getOrdinalSuffix
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Formats a date to a readable string and adds the ordinal suffix to the day
 * e.g. 1st January, 2018
 */
fun Calendar.getFullDateStringWithOrdinalDay(): String {
    // The day is read in the calendar's own zone while month and year are formatted in UTC, so the
    // two can disagree near midnight.
    val day = this.get(Calendar.DAY_OF_MONTH)
    val dayWithSuffix = "$day${getOrdinalSuffix(day)}"
    val dateFormat = SimpleDateFormat("MMMM, yyyy", Locale.UK).apply {
        // E.g. a UTC date on the 1st gives "1st January, 2018".
        timeZone = TimeZone.getTimeZone("utc")
    }
    return "$dayWithSuffix ${dateFormat.format(this.time)}"
}
