/*
 * Builds the personal details screen of a credit report as an ordered list of sections and sends
 * user actions to analytics. buildSections runs a chosen sequence of section factories over the
 * report, handing section builders setSectionExpanded and the tooltip display methods as
 * callbacks. Expand and collapse events are mapped back to analytics types by a section's position
 * in getSections(), so that position order and the build order in buildSections must stay in step.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.helpers.isFraudReport
import uk.co.zalmeto.app.vertical.creditreport.helpers.isRegisteredToVote
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.DefaultValues
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.Section
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TooltipModel
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections.AddressHistorySection
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections.AliasSection
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections.CifasSection
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections.ElectoralRollSection
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.sections.YourDetailsSectionBuilder
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

/**
 * Presents the personal details section of the credit report.
 */
class PersonalDetailsPresenter2(
        reportModel: CreditReportSource,
        ioScheduler: Scheduler,
        uiScheduler: Scheduler,
        private val userDataHelper: UserDataHelper,
        private val analytics: AnalyticsEvents
) : PersonalDetailsPresenter(reportModel, ioScheduler, uiScheduler) {

    /**
     * Collects factory references first and applies them to the report afterwards, so the list
     * order is the on-screen order. With every section included, indexes run header 0, your
     * details 1, previous addresses 2, electoral roll 3, other names 4, fraud victims 5.
     */
    override fun buildSections(report: CreditReport): List<Section> = mutableListOf<(CreditReport) -> Section>().also { list ->
        list.add(this::createHeaderSection)
        list.add(this::createYourDetailsSection)
        list.add(this::createPreviousAddressesSection)
        list.add(this::createElectoralRollSection)

        // Read on every build, so a change in capabilities takes effect at the next buildSections
        // call.
        val isFraudAccount = userDataHelper.capabilities.isFraudReport

        if (!isFraudAccount) {
            // The other names section is left out for fraud reports.
            list.add(this::createOtherNamesSection)
        }
        list.add(this::createFraudVictimsSection)
    }.map { it(report) }

    /**
     * Shows the screen-level tooltip and records the title tooltip event; sections are not rebuilt
     * here.
     */
    override fun refreshView() {
        showDetail(TooltipModel("Personal details", "This is the information we use to create your Crestmark Credit Report and to help confirm your identity. This includes your name and any aliases, current and previous addresses, and electoral roll status."))
        analytics.trackTooltip(AnalyticsEvents.TitleTooltip.TITLE)
    }

    /**
     * A section whose position has no analytics type, such as the header at index 0, sends no
     * event.
     */
    override fun onSectionExpanded(section: CollapsibleSection) {
        toExpandedAnalyticsSection(section)?.let { analytics.trackShowMoreDetail(it) }
    }

    override fun onSectionCollapsed(section: CollapsibleSection) {
        toCollapsedAnalyticsSection(section)?.let { analytics.trackShowLessInfo(it) }
    }

    override fun onLoadStarted() {
        analytics.trackCrpdViewed()
    }

    /**
     * Reports content whatever the report holds.
     */
    override fun hasContent(): Boolean = true

    /**
     * The section gets the expand callback, the tooltip callback and the text from this class's
     * properties below; buildSection then turns the report into the section.
     */
    fun createElectoralRollSection(report: CreditReport): Section {
        return ElectoralRollSection(
              ::setSectionExpanded,
              ::displayElectoralRollTooltip,
              electoralRollTooltip,
              electoralRollEmptyMessage
      ).buildSection(report)
    }

    /**
     * Invoked by ElectoralRollSection through the function reference; each call shows the tooltip
     * and logs one analytics event.
     */
    private fun displayElectoralRollTooltip() {
        showDetail(TooltipModel("Electoral roll", "The electoral roll isn\u2019t an exact record of where you\u2019ve lived, it only tracks the addresses at which you\u2019ve registered to vote. "))
        analytics.trackTooltip(AnalyticsEvents.TitleTooltip.ELECTORAL_ROLL)
    }

    private fun displayOtherNamesTooltip() {
        showDetail(TooltipModel("Other names you\u2019ve used", "These names might appear on your Crestmark Credit Report more than once from different companies or at old addresses. Don\u2019t worry how many times they might appear - it won\u2019t make any difference to your Crestmark Credit Score."))
        analytics.trackTooltip(AnalyticsEvents.TitleTooltip.OTHER_NAMES)
    }

    private fun displayPreviousAddressesTooltip() {
        showDetail(TooltipModel("Previous addresses", "Lenders typically see six year\u2019s worth of data about you, so it\u2019s important you have provided us with your address history for the last six years so we can show you that same information. "))
        analytics.trackTooltip(AnalyticsEvents.TitleTooltip.PREVIOUS_ADDRESS)
    }

    /**
     * indexOf gives -1 for a section not in the list, which falls to null. Example: expanding the
     * section at position 3 logs ELECTORAL_ROLL.
     */
    private fun toExpandedAnalyticsSection(section: CollapsibleSection) = when (getSections().indexOf(section)) {
        2 -> AnalyticsEvents.ShowMoreType.PREVIOUS_ADDRESS
        3 -> AnalyticsEvents.ShowMoreType.ELECTORAL_ROLL
        4 -> AnalyticsEvents.ShowMoreType.OTHER_NAMES
        5 -> AnalyticsEvents.ShowMoreType.FRAUD_VICTIMS
        else -> null
    }

    private fun toCollapsedAnalyticsSection(section: CollapsibleSection) = when (getSections().indexOf(section)) {
        2 -> AnalyticsEvents.ShowLessType.PREVIOUS_ADDRESS
        3 -> AnalyticsEvents.ShowLessType.ELECTORAL_ROLL
        4 -> AnalyticsEvents.ShowLessType.OTHER_NAMES
        5 -> AnalyticsEvents.ShowLessType.FRAUD_VICTIMS
        else -> null
    }

    /**
     * Unlike the other collapsible sections, no tooltip display callback is passed here.
     */
    fun createFraudVictimsSection(report: CreditReport): Section {
        return CifasSection(::setSectionExpanded, fraudVictimsTooltip, fraudVictimsEmptyMessage).
        buildSection(report)
    }

    fun createOtherNamesSection(report: CreditReport): Section {
        return AliasSection(
                ::setSectionExpanded,
                ::displayOtherNamesTooltip,
                otherNamesTooltip,
                otherNamesEmptyMessage)
                .buildSection(report)
    }

    fun createPreviousAddressesSection(report: CreditReport): Section{
        return AddressHistorySection(
                ::setSectionExpanded,
                ::displayPreviousAddressesTooltip,
                previousAddressesTooltip,
                previousAddressesEmptyMessage)
       .buildSection(report)}

    /**
     * Built without callbacks, so this section takes no part in the expand or tooltip handling
     * here.
     */
    fun createYourDetailsSection(report: CreditReport): Section {
        return YourDetailsSectionBuilder().buildSection(report)
    }

    /**
     * A getter, so a new SpannedText is built on each access.
     */
    val electoralRollTooltip: SpannedText
        get() = SpannedText.build("Lenders use this register of UK voters to confirm your identity. If you\u2019re not registered at your current address, this could harm your credit score. ",
                emptyList())

    /**
     * The link range counts character positions in the text, so rewording the text means moving
     * the range. Tapping the link asks the view to open Cifas information.
     */
    val fraudVictimsTooltip: SpannedText
        get() = SpannedText.build("If you\u2019ve been a victim of attempted or actual fraud and spoken to your bank or other financial institution about it, you may be registered with Cifas. An independent organisation, lenders use Cifas to check if customers have a history of fraudulent activity. Find out more about Cifas.",
                listOf(TextAttribute.LinkAttribute(259..285) { viewState.notifyListener(PersonalDetailsView::openCifasInformation) }))

    val otherNamesTooltip: SpannedText
        get() = SpannedText.build("This includes other names you have used, such as maiden names, previous married names, and included or excluded middle names.",
                emptyList())

    fun createHeaderSection(report: CreditReport): Section
    {
        // Safe calls make this null when report or electoralRolls is missing, and that null
        // selects DefaultValues.unknownLabel.
        val registered = report.report?.electoralRolls?.isRegisteredToVote()
        val textStatus = when (registered){
            true -> "Yes"
            false -> "No"
            else -> DefaultValues.unknownLabel
        }
        // No title and one heading cell; the detail text carries <b> markup for the renderer.
        return SimpleSection(
                null,
                listOf(
                        Cell.HeadingCell("Are you registered to vote?",
                                textStatus,
                                "Ensuring you are registered to vote at the <b>correct address</b> could help improve your credit score.")))
    }

    /**
     * Characters 190..207 form a link that asks the view to open personal settings; keep the range
     * in step with the text.
     */
    val previousAddressesTooltip: SpannedText
        get() = SpannedText.build("If your address history is incorrect, this can have a negative effect on your score, so it\u2019s important to keep this information up to date. If anything isn\u2019t right you can update it in your personal settings.",
                listOf(TextAttribute.LinkAttribute(190..207) { viewState.notifyListener(PersonalDetailsView::openPersonalSettings) }))

    /**
     * Fixed strings returned through getters and passed to the matching section builders above.
     */
    val fraudVictimsEmptyMessage: CharSequence
        get() = "You have not been registered as a victim of fraud."

    val electoralRollEmptyMessage: CharSequence
        get() = "We have no records of you on any electoral roll."

    val otherNamesEmptyMessage: CharSequence
        get() = "We have no records of other names you have used."

    val previousAddressesEmptyMessage: CharSequence
        get() = "We have no records of your previous addresses."
}
