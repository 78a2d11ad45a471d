/*
 * Builds the cards of the GAIN section from a credit report. gainList merges the report's gains
 * with its gain traces, which are rebuilt as Gain objects. buildCells then turns each merged entry
 * into one card, headed by a summary line of entry number, date and locating party. Missing values
 * show as unknownText, and joinNonEmpty relies on that same word to drop them from the summary.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.helpers.displayName
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatAddress
import uk.co.zalmeto.app.vertical.creditreport.helpers.formatOrEmpty
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.ExpandMode
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.Gain

class GainSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    tooltipHandler: () -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence
) : InfoCardsSection(collapseHandler, tooltipHandler, linkText, noItemsText) {

    override val heading = "GAIN (Gone Away information Network)"

    private val unknownText = "Unknown"

    /**
     * Returns the report's gains first, followed by the converted traces, each list in its own
     * order. A null list contributes nothing.
     */
    private fun gainList(report: CreditReport): List<Gain> {
        val tempGains = report.report?.gains.orEmpty()

        // Gain traces are shown as gains, located at their last known address when no location is given
        val gainTraces: List<Gain> = report.report?.gainTraces.orEmpty().mapNotNull { gainTrace ->

            Gain(
                gainTrace.addressType,
                gainTrace.by,
                gainTrace.dateOfBirth,
                gainTrace.entryNumber,
                gainTrace.hasDataDispute,
                gainTrace.hasNoticeOfCorrection,
                gainTrace.nowKnownAs,
                gainTrace.nocRef,
                gainTrace.on,
                gainTrace.reference,
                gainTrace.locatedAt ?: gainTrace.lastKnownAt
            )
        }

        val gains = mutableListOf<Gain>()
        gains.addAll(tempGains)
        gains.addAll(gainTraces)
        return gains
    }

    override fun buildRows(report: CreditReport): List<Cell.TitleValueListCell> {
        // A missing report body gives no cards without calling gainList.
        val gains = if (report.report == null) emptyList() else gainList(report)
        return buildCells(gains)
    }

    private fun buildCells(gains: List<Gain>): List<Cell.TitleValueListCell> {
        val rows = mutableListOf<Cell.TitleValueListCell>()

        gains.forEach { g ->
            val name = orUnknown(g.name?.displayName())
            val entryNumber = orUnknown(g.entryNumber)
            val date = orUnknown(createFullDateFormat().formatOrEmpty(g.on))
            val locatedBy = orUnknown(g.by)

            // Example: entry 12, an unknown date and a locating party of Agency give the title
            // "12, Agency". When all three parts are unknown, the title is empty.
            val title = joinNonEmpty(listOf(entryNumber, date, locatedBy))
            val reference = orUnknown(g.reference)
            // A missing address reaches orUnknown already as unknownText, and an empty formatted
            // address also becomes it.
            val address = orUnknown(g.address?.formatAddress() ?: unknownText)
            val dateOfBirth = orUnknown(createFullDateFormat().formatOrEmpty(g.dateOfBirth))

            val pairs = mutableListOf<TitleValuePair>().apply {
                // The title pair, which has an empty label, is added only when at least one
                // summary part is known. A card therefore has either six or seven pairs.
                if (title.isNotEmpty()) {
                    add(TitleValuePair("", title, ExpandMode.ONE))
                }
                // Located by repeats a value already in the title. That pair and the title use
                // ExpandMode.ONE, while the rest use the pair's default mode.
                addAll(listOf(
                    TitleValuePair("Located by", locatedBy, ExpandMode.ONE),
                    TitleValuePair("Reference", reference),
                    TitleValuePair("Date", date),
                    TitleValuePair("Name", name),
                    TitleValuePair("Date of birth", dateOfBirth),
                    TitleValuePair("Address", address)
                ))
            }

            rows.add(Cell.TitleValueListCell(pairs))
        }

        return rows
    }

    /**
     * Drops empty strings and exact matches of unknownText, then joins the rest with a comma and a
     * space. Changing the placeholder text therefore also changes what is filtered out.
     */
    fun joinNonEmpty(list: List<String>): String = list
        .filter { it.isNotEmpty() && it != unknownText }
        .joinToString(", ")

    /**
     * Null or empty becomes the capitalised placeholder, which joinNonEmpty then filters out of
     * titles.
     */
    private fun orUnknown(value: String?): String = if (value.isNullOrEmpty()) unknownText else value
}
