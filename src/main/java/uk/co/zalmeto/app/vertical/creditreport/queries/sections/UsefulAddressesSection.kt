/*
 * Collapsible card section listing the report's useful addresses, one card per entry with the
 * institution and its contact details. It is built the same way as the notices section. The one
 * difference is that the address string is reshaped so each comma-separated part sits on its own
 * line.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.UsefulAddress

class UsefulAddressesSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence) : InfoCardsSection(collapseHandler, null, linkText = linkText, noItemsText = noItemsText) {

    override val heading: String
        get() = "Useful addresses"

    /**
     * Gives null when the report body or its address list is null, and zero rows for an empty
     * list.
     */
    override fun buildRows(report: CreditReport) =
        report.report?.usefulAddresses?.map {
            createAddressRow(it)
        }

    /**
     * Contact details pass through formatContactDetails, so an address "A, B ,C" becomes
     * "A\nB\nC", while a null address reaches valueOrDash as null. Unlike the notices cells, these
     * pairs set no ExpandMode.
     */
    private fun createAddressRow(item: UsefulAddress) =
        Cell.TitleValueListCell(listOf(
            TitleValuePair("Lender or Organisation", valueOrDash(item.institution)),
            TitleValuePair("Contact details", formatContactDetails(item.address))
        ))

    // Puts each comma-separated part of the address on its own line
    private fun formatContactDetails(contact: String?) =
        valueOrDash(contact?.split(",")?.map { it.trim() }?.joinToString("\n"))
}
