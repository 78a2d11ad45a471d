/*
 * Builds the cards of the bankruptcy, CCJ and IVA section of a credit report. buildRows walks the
 * report's public records and keeps only those that isValidPublicRecord accepts. It turns each
 * kept record, in its original order, into one card of eight labelled values. Any value that is
 * null or empty after formatting is shown as the word in unknownText.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.displayName
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.PublicRecord

class BankruptcySection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(
    collapseHandler,
    tooltipHandler,
    linkText,
    noItemsText
) {

    override val heading = "Bankruptcy, CCJ or IVA"

    /**
     * Placeholder for every missing value on a card. GainSection keeps its own capitalised
     * placeholder, so the two sections differ in case.
     */
    private val unknownText = "unknown"

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell> {

        val filteredPublicRecords: ArrayList<PublicRecord> = arrayListOf()
        val cells = mutableListOf<Cell.TitleValueListCell>()

        // A missing report body or a null record list leaves the filtered list empty, so the
        // section returns no cards.
        report.report?.run {
            publicRecords?.forEach { publicRecord ->
                if (publicRecord.isValidPublicRecord()) {
                    filteredPublicRecords.add(publicRecord)
                }
            }
        }

        // The lambda always builds a cell, so each filtered record yields exactly one card, in
        // filter order.
        filteredPublicRecords.mapNotNullTo(cells) { r ->
            Cell.TitleValueListCell(
                listOf(
                    TitleValuePair(
                        "Date issued",
                        createFullDateFormat().formatOrEmpty(r.date).orUnknown()
                    ),
                    TitleValuePair(
                        "Type",
                        r.informationType.orUnknown()
                    ),
                    TitleValuePair(
                        "Name",
                        (r.name?.displayName()).orUnknown()
                    ),
                    TitleValuePair(
                        "Address",
                        r.address?.formatAddress().orUnknown()
                    ),
                    TitleValuePair(
                        "Court Name",
                        r.court.orUnknown()
                    ),
                    TitleValuePair(
                        "Case Number",
                        r.caseNumber.orUnknown()
                    ),
                    TitleValuePair(
                        "Amount",
                        r.amount?.let { amount -> "\u00A3$amount" }.orUnknown()
                    ),
                    TitleValuePair(
                        "Confirmed By",
                        r.informationSource.orUnknown()
                    )
                )
            )
        }
        return cells
    }

    /**
     * Treats null and empty alike. A string of only spaces is not empty, so it is kept as it is.
     */
    private fun String?.orUnknown(): String = if (isNullOrEmpty()) unknownText else this
}
