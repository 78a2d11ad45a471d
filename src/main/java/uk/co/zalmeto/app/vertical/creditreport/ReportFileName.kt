/*
 * The returned provider formats the current local time on every call, so file names change from
 * minute to minute.
 */
package uk.co.zalmeto.app.vertical.creditreport

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun reportFileName(): () -> String = createFileNameProvider()

private fun createFileNameProvider(): () -> String =
    ReportFileNameProvider

private object ReportFileNameProvider : () -> String {
    override operator fun invoke(): String {
        val date = Date()
        // Hyphens stand in for colons in the time, and two downloads in the same minute get the
        // same name.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.UK)
        sdf.timeZone = TimeZone.getDefault()
        return "Credit Report ${sdf.format(date)}.pdf"
    }
}
