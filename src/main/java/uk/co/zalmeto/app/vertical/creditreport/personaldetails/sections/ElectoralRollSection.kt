/*
 * Shows electoral roll entries from a credit report as cards in a collapsible section. Each card
 * pairs the address with a "When" line, built from the start of the first registration and the end
 * of the last. Missing data falls back to the unknown label or to "Present".
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.ElectoralRoll

internal class ElectoralRollSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence)
    : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    override val heading: String
        get() = "Electoral roll"

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell>? {
        // A missing report or electoral roll list returns null rather than an empty list.
        return report.report?.electoralRolls?.map {
            buildRow(it)
        }
    }

    private fun buildRow(electoralRoll: ElectoralRoll) =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair(
                    "Address",
                    electoralRoll.address?.formatAddress() ?: DefaultValues.unknownLabel),
                TitleValuePair("When", formatRegistrationPeriod(electoralRoll))))

    /**
     * The list is taken in the order given, not sorted, so it assumes the first entry is the
     * earliest and the last is the latest. For example, if the first entry starts March 2015 and
     * the last has no end, the line reads "<March 2015> - Present", with each month and year as
     * `formatMonthYear` prints it.
     */
    private fun formatRegistrationPeriod(electoralRoll: ElectoralRoll): String {
        val registrationDetails = electoralRoll.registrationDetails ?: emptyList()
        val firstRegistrationYearMonth = formatMonthYear(registrationDetails.firstOrNull()
            ?.registrationDuration?.start)
        val lastRegistrationYearMonth = formatMonthYear(registrationDetails.lastOrNull()?.registrationDuration?.end)
            ?: "Present"

        // With no start date, the whole line becomes the unknown label, even if an end date
        // exists. A missing or empty `registrationDetails` list also ends here.
        return if (firstRegistrationYearMonth == null) DefaultValues.unknownLabel
        else "$firstRegistrationYearMonth - $lastRegistrationYearMonth"
    }
}
