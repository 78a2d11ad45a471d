/*
 * Builds the "Linked addresses" section of a credit report. buildRows maps each linked address in
 * the report to one card of four title/value rows, and linkedAddressEntry builds each card. The
 * collapse handler, tooltip handler, link text and empty text go straight to InfoCardsSection;
 * only the date formatter is kept here.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections.linked

import java.text.SimpleDateFormat
import java.util.Locale
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.displayName
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.LinkedAddress

class LinkedAddressesSection(
    private val dateFormatter: SimpleDateFormat,
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    /**
     * The Name & Address value joins the display name and the formatted address with a newline, so
     * both sit on separate lines in one value. Each part goes through valueOrDash on its own, so a
     * missing name does not drop the address. Locale.UK fixes the formatting locale.
     */
    private fun linkedAddressEntry(link: LinkedAddress): Cell.TitleValueListCell =
        Cell.TitleValueListCell(
            listOf(
                TitleValuePair(
                    "Date of information", dateFormatter.formatOrEmpty(link.dateOfLink)
                ),
                TitleValuePair("Source", valueOrDash(link.source)),
                TitleValuePair(
                    "Name & Address", String.format(
                        Locale.UK, "%s\n%s",
                        valueOrDash(link.name?.displayName()),
                        valueOrDash(link.address?.formatAddress())
                    )
                ),
                TitleValuePair("Linked to", valueOrDash(link.linkedTo?.formatAddress()))
            )
        )

    override val heading = "Linked addresses"

    /**
     * Yields null, not an empty list, when the inner report or its linkedAddresses is null.
     * Otherwise it gives one card per entry, in list order.
     */
    override fun buildRows(report: CreditReport) =
        report.report?.linkedAddresses?.map { linkedAddress ->
            linkedAddressEntry(linkedAddress)
        }
}
