/*
 * Turns the profile's past addresses from a credit report into cards for a collapsible "Previous
 * addresses" section. Each card shows the formatted address and a line of the form "from - to
 * (duration)". `buildRows` filters and maps the addresses, and `buildRow` pairs each one with its
 * time label. The duration is counted in whole calendar months, in UTC, split into years and
 * months and pluralised.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddressInfo
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.AddressInfo
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class AddressHistorySection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    override val heading: String
        get() = "Previous addresses"

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell>? {
        // Only entries with a non-null `toDt` become rows, so an address with no end date is left
        // out of this section. A missing report, profile or address list yields null rather than
        // an empty list.
        return report.report?.profile?.address?.filter {
            it.toDt != null
        }?.map {
            buildRow(it)
        }
    }

    private fun buildRow(address: AddressInfo) =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair(
                    "Address",
                    address.formatAddressInfo()),
                TitleValuePair(
                    "Time at address",
                    address.formatTimeAtAddress())))

    private fun AddressInfo.formatTimeAtAddress(): String {
        val fromLabel = createMonthYearFormat().formatOrEmpty(fromDt)
        val toLabel = if (toDt != null) createMonthYearFormat().formatOrEmpty(toDt) else "Present"
        // A missing date falls back to the current time, so a missing `fromDt` measures from now
        // and gives "0 years".
        val duration = formatDuration((toDt ?: Date()), (fromDt ?: Date()))
        return String.format(Locale.UK, "%s - %s (%s)", fromLabel, toLabel, duration)
    }

    private fun formatDuration(endDate: Date, startDate: Date): String {
        val months = monthsBetween(endDate, startDate)
        // Any total of zero or fewer months, including an end date before the start date, reaches
        // the `else` branch. For example, -5 gives 0 years and -5 months, and -15 gives -1 years
        // and -3 months.
        return when {
            months.first > 0 && months.second > 0 ->
                String.format(
                    Locale.UK,
                    "%d %s %d %s",
                    months.first,
                    "year".pluralize(months.first),
                    months.second,
                    "month".pluralize(months.second))
            months.first > 0 -> String.format(
                Locale.UK,
                "%d %s",
                months.first,
                "year".pluralize(months.first))
            months.second > 0 -> String.format(
                Locale.UK,
                "%d %s",
                months.second,
                "month".pluralize(months.second))
            else -> "0 years"
        }
    }

    /**
     * Only a value of exactly 1 stays singular. Zero never reaches this method from
     * `formatDuration`, because that case prints "0 years" directly.
     */
    private fun String.pluralize(value: Int): String {
        return if (value == 1) {
            this
        } else {
            "${this}s"
        }
    }

    // Whole years and remaining months between the calendar months of the two dates
    private fun monthsBetween(later: Date, earlier: Date): Pair<Int, Int> {
        val laterCal = later.toUtcCalendar()
        val earlierCal = earlier.toUtcCalendar()

        // Days are ignored, so 31 January to 1 February counts as one month. For March 2021 (MONTH
        // 2) against November 2018 (MONTH 10): 24254 - 24226 = 28 months, which splits into 2
        // years and 4 months and prints "2 years 4 months".
        val totalMonths =
            ((laterCal.get(Calendar.YEAR) * 12) + laterCal.get(Calendar.MONTH)) -
            ((earlierCal.get(Calendar.YEAR) * 12) + earlierCal.get(Calendar.MONTH))

        val months = totalMonths % 12
        val years = totalMonths / 12

        return Pair(years, months)
    }

    /**
     * The UTC zone keeps the year and month fields from shifting with the device's time zone near
     * month boundaries, the same as the UTC formatters used elsewhere.
     */
    private fun Date.toUtcCalendar() =
        Calendar.getInstance(Locale.UK).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            time = this@toUtcCalendar
        }
}
