/*
 * Collapsible card section listing the report's notices of correction, one card per notice showing
 * its reference and description. The constructor passes the collapse handler, the linked note and
 * the empty-state text to InfoCardsSection. This class adds only the heading and the rows taken
 * from the report.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries.sections

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.ExpandMode
import uk.co.zalmeto.app.vertical.creditreport.sections.InfoCardsSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TitleValuePair
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.NoticeOfCorrection

class NoticesOfCorrectionSection(
    collapseHandler: (Boolean, CollapsibleSection) -> Unit,
    linkText: SpannedText,
    noItemsText: CharSequence) : InfoCardsSection(collapseHandler, null, linkText = linkText, noItemsText = noItemsText) {

    override val heading: String
        get() = "Correction notices"

    /**
     * Returns null, not an empty list, when the report body or its notices list is null. A present
     * but empty list gives zero rows.
     */
    override fun buildRows(report: CreditReport) =
        report.report?.noticeOfCorrections?.map {
            createNoticeRow(it)
        }

    /**
     * Nullable reference and text fields go through valueOrDash instead of straight into the cell,
     * and both pairs use ExpandMode.ONE.
     */
    private fun createNoticeRow(item: NoticeOfCorrection) =
        Cell.TitleValueListCell(listOf(
            TitleValuePair("Reference", valueOrDash(item.nocRef), ExpandMode.ONE),
            TitleValuePair("Description", valueOrDash(item.noticeText), ExpandMode.ONE)
        ))
}
