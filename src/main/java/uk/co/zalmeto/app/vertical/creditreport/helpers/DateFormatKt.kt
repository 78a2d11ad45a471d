package uk.co.zalmeto.app.vertical.creditreport.helpers

import java.text.SimpleDateFormat
import java.util.Date
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues

/**
 * Extension on the [SimpleDateFormat] which formats the date, falling back to the unknown label.
 *
 * @param date The date to be formatted.
 *
 * @return The formatted date, or the unknown label when there is no date.
 */
fun SimpleDateFormat.formatOrEmpty(date: Date?): String {
    return if (date != null) {
        // The elvis branch keeps the result non-null even if the platform type from format is
        // treated as nullable.
        format(date) ?: DefaultValues.unknownLabel
    } else {
        DefaultValues.unknownLabel
    }
}
