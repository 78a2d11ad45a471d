/*
 * Builds the Adverse Events page from the CreditReport passed to buildSections: a
 * total-public-records card, then a collapsible bankruptcy/CCJ/IVA section, then a collapsible
 * GAIN section. A tooltip tap or a refresh first sends an analytics event and then pushes a
 * TooltipModel to the view. Expand and collapse callbacks map a section's header title to an
 * analytics value. The public-records tooltip text holds a link that asks the view to open the
 * guide PDF.
 */
package uk.co.zalmeto.app.vertical.creditreport.adverse_events

import io.reactivex.Scheduler
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.RecordTooltip
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ShowLessRecord
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ShowMoreRecord
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections.BankruptcySection
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections.GainSection
import uk.co.zalmeto.app.vertical.creditreport.adverse_events.sections.isValidPublicRecord
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TooltipModel
import uk.co.zalmeto.corvettesdk.report.model.CreditReport
import uk.co.zalmeto.corvettesdk.report.model.PublicRecord

class AdverseEventsPresenter @Inject constructor(
    reportModel: CreditReportSource,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    private val analytics: AnalyticsEvents
) : ReportSectionPresenter<AdverseEventsView>(reportModel, ioScheduler, uiScheduler) {

    /**
     * Used when a section expands. It returns a ShowLessRecord value only when the header title
     * exactly matches one of these two strings, case included. Any other title, or a null header,
     * gives null, and no event is tracked.
     */
    private fun CollapsibleSection.findGainAnalyticsSection() = when(header?.title) {
        "GAIN (Gone Away information Network)" -> ShowLessRecord.GAIN
        "Bankruptcy, CCJ or IVA" -> ShowLessRecord.PUBLIC_RECORD
        else -> null
    }

    /**
     * Collapse counterpart of the mapping above, giving ShowMoreRecord values for the same two
     * exact titles.
     */
    private fun CollapsibleSection.findGainAnalyticsAction() = when(header?.title) {
        "GAIN (Gone Away information Network)" -> ShowMoreRecord.GAIN
        "Bankruptcy, CCJ or IVA" -> ShowMoreRecord.PUBLIC_RECORD
        else -> null
    }

    /**
     * Analytics is tracked first, then the GAIN card goes to the view through showCard.
     */
    fun gainTooltipClicked() {
        analytics.trackTooltipInfo(RecordTooltip.GAIN)
        showCard(gainCard())
    }

    /**
     * Delivers the card through viewState.notifyListener rather than calling the view directly.
     */
    private fun showCard(card: TooltipModel) {
        viewState.notifyListener { it.showDetail(card) }
    }

    fun gainCard() = TooltipModel(
        "GAIN (Gone Away Information Network)",
        "The unpaid debt must be at least 30 days in arrears before an individual is added to the GAIN database. Having a GAIN mark on your file can make it more difficult to access credit. "
    )

    fun gainTooltip() = SpannedText.build(
        text = "Lenders and Credit Rating Agencies use GAIN to share information on individuals who have left an address with unpaid debt and not provided a forwarding address.",
        attributes = listOf()
    )

    /**
     * The paragraph is written twice, once as the text and once inside the link range below. Both
     * copies must stay identical, or indexOf finds nothing and the link covers the wrong
     * characters. The range is inclusive: "Report Guide." is 13 characters long, so a match at
     * index i gives i..i+12, which covers the phrase and its full stop.
     */
    fun publicRecordsTooltip() = SpannedText.build(
        text = "These stay on your Acme Credit Report for six years. Having any one of these on your record could reduce your chances of being approved for credit.\n" +
                "\n" +
                "If you have paid a judgement you should contact the court and make sure they are informed. You may wish to request a Certificate of Satisfaction as proof of the change. We will be told that the judgement is satisfied and we will update our records. For further information please see the Report Guide.",
        attributes = listOf(
            // Makes the "Report Guide." words open the guide PDF
            TextAttribute.LinkAttribute(
                location = ("These stay on your Acme Credit Report for six years. Having any one of these on your record could reduce your chances of being approved for credit.\n" +
                        "\n" +
                        "If you have paid a judgement you should contact the court and make sure they are informed. You may wish to request a Certificate of Satisfaction as proof of the change. We will be told that the judgement is satisfied and we will update our records. For further information please see the Report Guide.").indexOf(
                    "Report Guide."
                ).let { it..it+("Report Guide.".length - 1) },
                onClickListener = { viewState.notifyListener { it.openAdverseEventsPdf() } }
            )
        )
    )

    fun adverseEventsCard() = TooltipModel(
        "Adverse events",
        "This is information that can appear on your Acme Credit Report that may have a negative effect on your Acme Credit Score."
    )

    fun bankruptcyCard() = TooltipModel(
        "Bankruptcy, CCJ or IVA",
        "Bankruptcy: This is a legal status for those unable to repay money that they owe.\n\n" +
                "CCJ: A creditor may apply for a county court judgment (CCJ) in order to get you to repay money you owe them.  If the courts agree, they\u2019ll issue the judgment and tell you to pay the money back. \n\n" +
                "IVA: An individual voluntary arrangement (IVA) is an framework between you and your creditors that sets out when and how you'll repay them. "
    )

    /**
     * Shows the bankruptcy card through showDetail, unlike the GAIN path, which uses showCard.
     */
    fun publicRecordsTooltipClicked() {
        analytics.trackTooltipInfo(RecordTooltip.PUBLIC_RECORD)
        showDetail(bankruptcyCard())
    }

    /**
     * A null inner report or a null publicRecords list yields 0. Otherwise only records that pass
     * isValidPublicRecord are counted, so invalid entries change neither the figure nor the
     * summary wording.
     */
    private fun countPublicRecords(report: CreditReport) =
        report.report?.publicRecords?.count(PublicRecord::isValidPublicRecord) ?: 0

    /**
     * The wording has only two forms: a count of 0 gives "no", while 1 and 7 both give "one or
     * more".
     */
    private fun publicRecordsSummary(count: Int) =
        "You have ${if (count > 0) "one or more" else "no"} public records on your file"

    /**
     * A single heading cell with no section header; the subtitle shows the exact count and the
     * description shows the two-form summary.
     */
    fun totalPublicRecordsCard(report: CreditReport): SimpleSection {
        val count = countPublicRecords(report)
        return SimpleSection(null, listOf(
            Cell.HeadingCell(
                title = "Total public records",
                subtitle = count.toString(),
                description = publicRecordsSummary(count)
            )
        ))
    }

    /**
     * Expand and collapse go to setSectionExpanded, and tooltip taps come back to
     * publicRecordsTooltipClicked. noItemsText receives the empty-records message.
     */
    fun publicRecordsSection(report: CreditReport) =
        BankruptcySection(
            collapseHandler = ::setSectionExpanded,
            tooltipHandler = ::publicRecordsTooltipClicked,
            linkText = publicRecordsTooltip(),
            noItemsText = publicRecordsEmptyMessage()
        ).buildSection(report)

    /**
     * Built the same way as the public-records section, but wired to the GAIN tooltip handler,
     * link text and empty message.
     */
    fun gainSection(report: CreditReport) =
        GainSection(
            collapseHandler = ::setSectionExpanded,
            tooltipHandler = ::gainTooltipClicked,
            linkText = gainTooltip(),
            noItemsText = gainEmptyMessage()
        ).buildSection(report)

    fun gainEmptyMessage() = "You have no GAIN records"

    fun publicRecordsEmptyMessage() = "You do not have any of these on your file"

    /**
     * The list order is the page order: the total card first, then bankruptcy/CCJ/IVA, then GAIN.
     */
    override fun buildSections(report: CreditReport) = listOf(
        totalPublicRecordsCard(report),
        publicRecordsSection(report),
        gainSection(report)
    )

    /**
     * Each refresh tracks the TITLE tooltip event and shows the adverse events card.
     */
    override fun refreshView() {
        analytics.trackTooltipInfo(RecordTooltip.TITLE)
        showCard(adverseEventsCard())
    }

    /**
     * Tracks only the two titles matched above; other sections are ignored.
     */
    override fun onSectionExpanded(section: CollapsibleSection) {
        section.findGainAnalyticsSection()
            ?.let(analytics::trackShowLessAction)
    }

    /**
     * Mirror of onSectionExpanded, tracking through trackShowMoreBrief.
     */
    override fun onSectionCollapsed(section: CollapsibleSection) {
        section.findGainAnalyticsAction()?.let(analytics::trackShowMoreBrief)
    }

    /**
     * Records a page view each time a load starts.
     */
    override fun onLoadStarted() {
        analytics.trackCraeViewed()
    }

    /**
     * Returns true whatever the report contains.
     */
    override fun hasContent() = true
}
