/*
 * Lists the other names found in a credit report as cards in a collapsible section. `buildRows`
 * maps each alias to one card showing its name, address and source. Any missing value shows the
 * shared unknown label.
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
import uk.co.zalmeto.corvettesdk.report.model.Alias
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

internal class AliasSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    override val heading: String
        get() = "Other names you've used"

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell>? {
        // A missing report or alias list returns null. An empty list returns an empty list of
        // rows.
        return report.report?.aliases?.map {
            buildRow(it)
        }
    }

    /**
     * Each of the three fields falls back to `DefaultValues.unknownLabel` on its own, so a partly
     * filled alias still gives a full three-line card.
     */
    private fun buildRow(alias: Alias) =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair(
                    "Name",
                    alias.aliasName?.displayName() ?: DefaultValues.unknownLabel),
                TitleValuePair(
                    "Address",
                    alias.address?.formatAddress() ?: DefaultValues.unknownLabel),
                TitleValuePair(
                    "Source",
                    alias.source ?: DefaultValues.unknownLabel)))
}
