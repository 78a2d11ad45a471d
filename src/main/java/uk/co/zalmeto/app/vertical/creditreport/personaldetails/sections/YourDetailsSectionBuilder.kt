/*
 * Builds the fixed "Your details" section from a credit report's profile, with name, date of
 * birth, current address and how long it has been held. Both date formatters are made fresh on
 * each call, in UK locale and UTC. The section is a plain `SimpleSection` with one four-line card
 * and no tooltip or collapse.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import uk.co.zalmeto.app.vertical.creditreport.helpers.dateOfBirth
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddressInfo
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.helpers.fullName
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.app.vertical.creditreport.sections.Section
import uk.co.zalmeto.app.vertical.creditreport.sections.SectionHeader
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

internal class YourDetailsSectionBuilder {

    fun buildSection(report: CreditReport): Section {

        // Dates are formatted in UTC, like the UTC calendar used for address durations, so a
        // midnight date is not shown as the day before on devices west of UTC.
        val longFormatter = SimpleDateFormat("dd MMM yyyy", Locale.UK)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        // The quoted word is printed as it stands, so the "Length at address" line reads, for
        // example, "Since March 2020" rather than a duration.
        val shortFormatter = SimpleDateFormat("'Since' MMMM yyyy", Locale.UK)
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        val profile = report.report?.profile

        val name = profile?.fullName() ?: DefaultValues.unknownLabel
        // When the profile or date of birth is missing, this falls to whatever `formatOrEmpty`
        // returns for null, not to the unknown label that the name uses.
        val dateOfBirth = longFormatter.formatOrEmpty(profile?.dateOfBirth())

        // The first entry in the profile's address list is treated as the current address, whether
        // or not it has an end date. `AddressHistorySection` instead keeps only the entries that
        // do have one.
        val address = profile?.address?.firstOrNull()
        val addressLabel = address?.formatAddressInfo() ?: DefaultValues.unknownLabel
        val addressSinceLabel = shortFormatter.formatOrEmpty(address?.fromDt)

        return SimpleSection(
            SectionHeader("Your details", null),
            listOf(
                Cell.TitleValueListCell(
                    listOf(
                        TitleValuePair("Name", name),
                        TitleValuePair("Date of birth", dateOfBirth),
                        TitleValuePair("Address", addressLabel),
                        TitleValuePair("Length at address", addressSinceLabel))
                )))
    }
}
