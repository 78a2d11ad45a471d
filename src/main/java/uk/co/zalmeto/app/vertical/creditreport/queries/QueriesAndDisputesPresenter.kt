/*
 * Presenter for the queries and disputes screen. It turns a CreditReport into three sections: a
 * count header, then the useful addresses cards, then the notices of correction cards. View
 * updates go out as listeners through viewState. The base ReportSectionPresenter gets the report
 * source and both schedulers, and this class supplies its overrides: the intro tooltip, the note
 * texts, and analytics for loading and for section toggles.
 */
package uk.co.zalmeto.app.vertical.creditreport.queries

import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Inject
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.queries.sections.NoticesOfCorrectionSection
import uk.co.zalmeto.app.vertical.creditreport.queries.sections.UsefulAddressesSection
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter
import uk.co.zalmeto.app.vertical.creditreport.sections.Section
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TooltipModel
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class QueriesAndDisputesPresenter @Inject constructor(
    reportModel: CreditReportSource,
    ioScheduler: Scheduler,
    uiScheduler: Scheduler,
    private val analytics: AnalyticsEvents
) : ReportSectionPresenter<QueriesAndDisputesView>(reportModel, ioScheduler, uiScheduler) {

    /**
     * Records the tooltip event first, then asks viewState for the view. The intro card is built
     * inside the listener, so it is made only when a view is handed over.
     */
    override fun refreshView() {
        analytics.trackTooltipDetail(AnalyticsEvents.QuickDetailsTooltip.TITLE)
        viewState.notifyListener(object : WeakCallback.Listener<QueriesAndDisputesView> {
            override fun onValue(view: QueriesAndDisputesView) {
                view.showDetail(createIntroCard())
            }
        })
    }

    /**
     * Fixed title and body for the tooltip card that refreshView shows; they never depend on the
     * report.
     */
    fun createIntroCard() = TooltipModel(
        "Queries & disputes",
        "If you think something’s wrong with any of the information on your Experian Credit Report, you can find help here. We’ll also show you any queries or disputes you’ve raised in the past."
    )

    /**
     * Each builder is applied to the same report in list order. That order sets the positions that
     * onSectionExpanded and onSectionCollapsed match on, so reordering this list changes which
     * analytics events fire.
     */
    override fun buildSections(report: CreditReport): List<Section> =
        listOf<(CreditReport) -> Section>(
            ::createHeader,
            ::createUsefulAddressesSection,
            ::createNoticesOfCorrectionSection
        ).map { it(report) }

    /**
     * A null report body or a null notices list counts as zero rather than failing.
     */
    private fun countNoticesOfCorrection(report: CreditReport) =
            report.report?.noticeOfCorrections?.size ?: 0

    fun createHeader(report: CreditReport): Section {
        val noticesCount = countNoticesOfCorrection(report)
        // Only zero versus non-zero is told apart. A count of 0 gives the no-notices text, while 1
        // or 5 both give the at-least-one text, and the exact number is shown separately.
        val noticesText = when (noticesCount) {
            0 -> "You have no existing\nNotices of Correction"
            else -> "You have at least one\nNotice of Correction"
        }
        // Locale.UK keeps the digit format the same whatever the device locale; for example, 5
        // becomes "5".
        val numText = String.format(Locale.UK, "%d", noticesCount)
        return SimpleSection(null, listOf(Cell.HeadingCell("Correction notices", numText, noticesText)))
    }

    fun getNoUsefulAddressesText() = "You have no relevant Useful Addresses"
    fun getNoNoticesText() = "You have no existing Notices of Correction"

    /**
     * Each call builds a new section. Its collapse handler is this presenter's setSectionExpanded,
     * and it gets the plain note and the empty-state text.
     */
    fun createUsefulAddressesSection(report: CreditReport): Section {
        return UsefulAddressesSection(
                ::setSectionExpanded,
                createUsefulAddressesNote(),
                getNoUsefulAddressesText()
        ).buildSection(report)
    }

    /**
     * Same wiring as the useful addresses section, but with the linked note built below.
     */
    fun createNoticesOfCorrectionSection(report: CreditReport): Section {
        return NoticesOfCorrectionSection(
                ::setSectionExpanded,
                createNoticeOfCorrectionNote(),
                getNoNoticesText()
        ).buildSection(report)
    }

    /**
     * The link range is fixed character offsets into this text. Changing any wording before the
     * closing question shifts what the link covers unless the range is updated too.
     */
    fun createNoticeOfCorrectionNote(): SpannedText {
        return SpannedText(
                "This is a short note you can add to explain an entry on your Experian Credit Report. " +
                        "For example, if you wanted to give more details about a missed payment, " +
                        "anyone who searches your report in future will see the note and may take it into account when considering your credit application. " +
                        "How do I add a Notice of Correction to my credit report?",
                listOf(
                        // The closing question links to the queries screen
                        TextAttribute.LinkAttribute(288..344) {
                            // Tapping the link sends the shared OnQueriesSelectedAction through
                            // viewState, which then calls showQueries on the view.
                            viewState.notifyListener(OnQueriesSelectedAction)
                        }
                )
        )
    }

    fun createUsefulAddressesNote(): SpannedText {
        return SpannedText(
                "Use these addresses if you want to query organisations regarding information on your Experian Credit Report.",
                listOf()
        )
    }

    override fun hasContent() = true

    /**
     * Records the screen-viewed event when loading begins.
     */
    override fun onLoadStarted() {
        analytics.trackCrqdViewed()
    }

    // Section 0 is the header; 1 and 2 are the collapsible sections
    override fun onSectionExpanded(collapsibleSection: CollapsibleSection) {
        // indexOf returns -1 for a section that is not in the current list. That case, like index
        // 0, matches no branch and records nothing.
        when(getSections().indexOf(collapsibleSection)) {
            1 -> analytics.trackShowLessDetail(AnalyticsEvents.QuickDetailsShowLess.USEFUL_ADDRESSES)
            2 -> analytics.trackShowLessDetail(AnalyticsEvents.QuickDetailsShowLess.CORRECTION_NOTICES)
        }
    }

    /**
     * Mirrors onSectionExpanded for the same two positions, using the show-more events.
     */
    override fun onSectionCollapsed(collapsibleSection: CollapsibleSection) {
        when(getSections().indexOf(collapsibleSection)) {
            1 -> analytics.trackShowMoreQuickDetail(AnalyticsEvents.QuickDetailsShowMore.USEFUL_ADDRESSES)
            2 -> analytics.trackShowMoreQuickDetail(AnalyticsEvents.QuickDetailsShowMore.CORRECTION_NOTICES)
        }
    }
}
