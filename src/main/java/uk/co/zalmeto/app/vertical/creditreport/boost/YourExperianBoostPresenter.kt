/*
 * Builds the boost section as one untitled list: a data-sharing notice followed by two link cards.
 * Link taps are routed through a shared external link presenter. A tap logs a tag-specific tracker
 * call, then asks the link presenter to open the URL with this object as listener. Confirmations
 * and cancellations come back here and are handed straight back to the link presenter. attachView
 * has to be called once the view exists, so the link presenter has a view to show its dialogs on.
 */
package uk.co.zalmeto.app.vertical.creditreport.boost

import io.reactivex.Scheduler
import javax.inject.Inject
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource
import uk.co.zalmeto.app.vertical.creditreport.sections.Cell
import uk.co.zalmeto.app.vertical.creditreport.sections.CollapsibleSection
import uk.co.zalmeto.app.vertical.creditreport.sections.Section
import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter
import uk.co.zalmeto.app.vertical.creditreport.sections.SimpleSection
import uk.co.zalmeto.corvettesdk.report.model.CreditReport

class YourExperianBoostPresenter @Inject constructor(reportModel: CreditReportSource,
                                                     ioScheduler: Scheduler,
                                                     uiScheduler: Scheduler,
                                                     private val analytics: AnalyticsEvents,
                                                     private val externalLinkPresenter: ExternalLinkPresenter<ExternalLinkView>
)  : ReportSectionPresenter<YourExperianBoostView>(reportModel, ioScheduler, uiScheduler), ExternalLinkListener {

    /**
     * The tags travel inside ExternalLinkBehaviour and are matched both by the fragment's redirect
     * dialog and by fireContinueAnalytics, so a new link needs its tag added in both places.
     */
    companion object {
        private const val VIEW_YOUR_DATA_URL = "https://home.acme.example/boost/review-your-data?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=YourAcmeBoost"
        private const val MANAGE_YOUR_ACCOUNTS_URL = "https://boost.acme.example/connectedaccounts?utm_source=apptoweb&utm_medium=app&utm_campaign=boostauthenticated&utm_content=ManageyourAccounts#/manage-accounts"
        const val VIEW_YOUR_DATA_LINK_TAG = "view_your_data_link_tag"
        const val MANAGE_YOUR_ACCOUNTS_LINK_TAG = "manage_your_accounts_link_tag"
    }

    /**
     * Passing the result back keeps the decision about actually opening the link inside the shared
     * link presenter.
     */
    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        externalLinkPresenter.onLinkConfirmed(link, behaviour)
    }

    override fun onLinkCancelled(link: String?) {
        externalLinkPresenter.onLinkCancelled(link)
    }

    override fun hasContent(): Boolean {
        return false
    }

    /**
     * The report itself isn't read here, and the cell order in this list is the on-screen order.
     */
    override fun buildSections(report: CreditReport): List<Section> {
        return listOf(
                SimpleSection(null, listOf(
                        createDataSharingNotice(),
                        createLinkCard("View your data", "Everything we looked at to calculate your Boost", VIEW_YOUR_DATA_URL, VIEW_YOUR_DATA_LINK_TAG),
                        createLinkCard("Manage your accounts", "Manage your connected accounts or add new ones", MANAGE_YOUR_ACCOUNTS_URL, MANAGE_YOUR_ACCOUNTS_LINK_TAG)
                ))
        )
    }

    override fun refreshView() {

    }

    override fun onSectionExpanded(section: CollapsibleSection) {

    }

    override fun onSectionCollapsed(section: CollapsibleSection) {

    }

    override fun onLoadStarted() {
        analytics.trackRowSelected("cryeb_viewed")
    }

    fun createDataSharingNotice() = Cell.DescriptionCell("You’re sharing transaction data from the current account(s) you’ve connected to Acme. Not all lenders use Acme Boost data within their credit decisions.\n" +
            "\n" +
            "For those that use it, we’ll only share an overall summary of our analysis with your lenders, rather than any specific transactions.")

    /**
     * Each card's action captures its own url and tag. Analytics fire before the open request, so
     * they are logged even if the user later cancels the redirect.
     */
    fun createLinkCard(title: String, description: String, url: String, tag: String) = Cell.ActionCell(title, description) {
        fireContinueAnalytics(tag)
        externalLinkPresenter.requestOpen(url, ExternalLinkBehaviour(true, true, tag), this@YourExperianBoostPresenter)
    }

    fun attachView() {
        // Whatever view the view state reports is handed to the link presenter's attach.
        viewState.notifyListener(object : WeakCallback.Listener<YourExperianBoostView> {
            override fun onValue(value: YourExperianBoostView) {
                externalLinkPresenter.attach(value)
            }
        })
    }

    /**
     * Unknown tags reach only a debug log, so a card with a new tag fires no tracker call.
     */
    private fun fireContinueAnalytics(tag: String) {
        when(tag) {
            VIEW_YOUR_DATA_LINK_TAG -> analytics.tracker().showSuccess()
            MANAGE_YOUR_ACCOUNTS_LINK_TAG -> analytics.tracker().hideLoader()
            else -> timber.log.Timber.d("Unrecognised tag for fireContinueAnalytics %s", tag)
        }
    }

}
