/*
 * Builds the connections section of the credit report as three sections in a fixed order: a
 * heading with the count of linked addresses, then the linked addresses list and the linked people
 * list. Each list gets its own date formatter, the shared setSectionExpanded callback, a tooltip
 * action that logs analytics before showing its detail, a footer and an empty-state text. Expand
 * and collapse events become show-less and show-more analytics according to a section's position
 * in that order. refreshView shows the overall connections tooltip.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections

import io.reactivex.Scheduler
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.CreditTooltip
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ShowLessCredit
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents.ShowMoreCredit
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.connections.linked.LinkedAddressesSection
import uk.co.zalmeto.app.vertical.creditreport.connections.linked.LinkedPeopleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.Section
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.TooltipModel
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class ConnectionsPresenter @Inject constructor(reportModel: CreditReportSource,
                                               ioScheduler: Scheduler,
                                               uiScheduler: Scheduler,
                                               private val analytics: AnalyticsEvents
)  : ReportSectionPresenter<ConnectionsView>(reportModel, ioScheduler, uiScheduler) {

    /**
     * A report with no inner report or no linked addresses counts as 0, so the heading shows "0"
     * instead of failing.
     */
    private fun countLinkedAddresses(report: CreditReport): Int {
        return report.report?.linkedAddresses?.size ?: 0
    }

    /**
     * A fresh formatter is made per list because SimpleDateFormat keeps mutable state. UTC keeps
     * the printed day from shifting with the device time zone, and output takes the form of day,
     * three-letter month, then four-digit year.
     */
    fun createDateFormatter() = SimpleDateFormat("dd MMM yyyy", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun createLinkedAddressesFooter() = SpannedText.build("This includes current addresses and those you’ve previously been linked to, including any variations of these addresses.", emptyList())
    fun createLinkedAddressesDetails() = TooltipModel("Linked addresses", "These are addresses we have linked to you through your financial records, for example if a bank or utility company has this address on file for you. All of the details you see here should match up with the addresses in your personal details section. ")

    fun createLinkedPeopleFooter() = SpannedText.build("This includes details of anyone you’re linked to financially, including things like joint credit applications, accounts or court judgements.", emptyList())
    fun createLinkedPeopleDetails() = TooltipModel("Linked people", "You’ll be linked, or financially associated, with someone if you have taken out credit together, or had a joint bank account. This information won’t affect your Acme Credit Score but if you apply for credit, a lender may also check the record of anyone you’re financially linked to when assessing you. ")


    fun createConnectionsDetails() = TooltipModel("Connections", "These are a list of your linked addresses as well as the details of people you’ve been linked to financially. Associations like this occur if you have a joint back account or mortgage with someone. ")

    fun createLinkedAddressesEmptyText(): CharSequence = "You have no linked addresses"

    fun createLinkedPeopleEmptyText(): CharSequence = "You are not financially linked to any people"

    override fun hasContent(): Boolean {
        return true
    }

    /**
     * Refreshing logs the title tooltip and then shows the overall connections detail.
     */
    override fun refreshView() {
        analytics.trackTooltipShown(CreditTooltip.TITLE)
        showDetail(createConnectionsDetails())
    }

    /**
     * The order matters: onSectionExpanded and onSectionCollapsed map index 1 to linked addresses
     * and index 2 to linked people.
     */
    override fun buildSections(report: CreditReport): List<Section> {
        return listOf(
                createHeaderSection(report),
                createLinkedAddressesSection(report),
                createLinkedPeopleSection(report)
        )
    }

    /**
     * Expanding logs a show-less event, and collapsing (below) logs a show-more one. The header at
     * index 0, or a section not in the list (index -1), maps to null, so nothing is tracked.
     */
    override fun onSectionExpanded(section: CollapsibleSection) {
        when(getSections().indexOf(section)) {
            1 -> ShowLessCredit.LINKED_ADDRESSES
            2 -> ShowLessCredit.LINKED_PEOPLE
            else -> null
        }?.apply { analytics.trackShowLess(this) }
    }

    override fun onSectionCollapsed(section: CollapsibleSection) {
        when(getSections().indexOf(section)) {
            1 -> ShowMoreCredit.LINKED_ADDRESSES
            2 -> ShowMoreCredit.LINKED_PEOPLE
            else -> null
        }?.apply { analytics.trackShowMore(this) }
    }

    override fun onLoadStarted() {
        analytics.trackCrcViewed()
    }

    fun createHeaderSection(report: CreditReport): Section {
        // Formats the count as a plain integer, so 3 linked addresses shows as "3".
        val numLinkedAddresses = String.format("%d", countLinkedAddresses(report))

        return SimpleSection(null, listOf(
                Cell.HeadingCell("Total linked addresses", numLinkedAddresses, "The total number of addresses you've been linked to, including your current address")
        ))
    }

    /**
     * The section is built from the report right away; the tooltip lambda runs only later, when
     * the section invokes it.
     */
    fun createLinkedAddressesSection(report: CreditReport): Section {
        return LinkedAddressesSection(createDateFormatter(),
                ::setSectionExpanded,
                {
                    analytics.trackTooltipShown(CreditTooltip.LINKED_ADDRESSES)
                    showDetail(createLinkedAddressesDetails())
                },
                createLinkedAddressesFooter(),
                createLinkedAddressesEmptyText()
        ).buildSection(report)
    }

    /**
     * Mirrors the linked addresses section, using the people texts, tooltip event and detail.
     */
    fun createLinkedPeopleSection(report: CreditReport): Section {
        return LinkedPeopleSection(createDateFormatter(),
                ::setSectionExpanded,
                {
                    analytics.trackTooltipShown(CreditTooltip.LINKED_PEOPLE)
                    showDetail(createLinkedPeopleDetails())
                },
                createLinkedPeopleFooter(),
                createLinkedPeopleEmptyText()
        )
                .buildSection(report)
    }

}
