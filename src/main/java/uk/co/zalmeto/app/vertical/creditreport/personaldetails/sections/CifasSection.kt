/*
 * Shows fraud victim registrations from a credit report as cards in a collapsible section. Each
 * entry becomes one card with the name used, address, case type and reason, and any missing value
 * shows the unknown label.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.displayName
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.Cifas
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

/**
 * Unlike the other sections, this one takes no tooltip handler and passes null for it to
 * `InfoCardsSection`.
 */
internal class CifasSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence)
: InfoCardsSection(collapseHandler, null, linkText, noItemsText) {

    override val heading: String
        get() = "Fraud victim registration"

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell>? {
        // Entries are shown unfiltered, in report order. A missing report or list returns null.
        return report.report?.cifas?.map {
            buildRow(it)
        }
    }

    /**
     * Each of the four fields falls back to `DefaultValues.unknownLabel` on its own, so every card
     * has all four lines.
     */
    private fun buildRow(cifas: Cifas) =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair(
                    "Name used",
                    cifas.nameUsed?.displayName() ?: DefaultValues.unknownLabel),
                TitleValuePair(
                    "Address",
                    cifas.address?.formatAddress() ?: DefaultValues.unknownLabel),
                TitleValuePair(
                    "Type",
                    cifas.typeOfCase ?: DefaultValues.unknownLabel),
                TitleValuePair(
                    "Reason",
                    cifas.reasonForEntry ?: DefaultValues.unknownLabel)))
}
