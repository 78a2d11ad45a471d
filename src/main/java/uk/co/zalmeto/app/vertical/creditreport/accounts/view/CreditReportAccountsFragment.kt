/*
 * Shows credit report accounts in a view pager and acts as the AccountsView that the presenter
 * drives. onCreateView binds the presenter to the layout and creates the PDF downloader.
 * onViewCreated builds the pager adapter and a page listener that forwards the selected page to
 * presenter.selectAccount. onResume starts loading and attaches the listener, and onPause cancels
 * and detaches it, so page events reach the presenter only while the fragment is resumed.
 * showContent starts the PDF download.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import javax.inject.Inject
import uk.co.zalmeto.app.binding.FragmentCreditReportAccountsBinding
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.vertical.creditreport.PdfReportDownloader
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsSection
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsPresenter
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.Account as AccountSection
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class CreditReportAccountsFragment : BaseMvpFragment<AccountsView, AccountsPresenter>(), AccountsView, ExternalLinkView {

    @Inject lateinit var accountsPresenter: AccountsSection
    @Inject lateinit var config: EndpointConfig
    @Inject lateinit var analytics: AnalyticsEvents
    @Inject lateinit var splunk: SplunkLogger
    private var pdfReportDownloader: PdfReportDownloader? = null
    /**
     * Assigned in onViewCreated, which runs before onResume, so the add and remove calls always
     * find it initialised.
     */
    private lateinit var viewPagerChangeListener: OnPageChangeListener

    override fun getView2() = asAccountsView()

    /**
     * The injected AccountsSection must also be an AccountsPresenter, or this cast throws
     * ClassCastException.
     */
    override fun getPresenter() = accountsPresenter as AccountsPresenter

    lateinit var binder: FragmentCreditReportAccountsBinding

    private var pagerAdapter: AccountGroupPagerAdapter? = null

    override var currentQuery = "Accounts"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = FragmentCreditReportAccountsBinding.inflate(inflater, container, false)
        binder.setReportViewModel(presenter)

        // With no context the downloader stays null, and showContent then does nothing.
        context?.let {
            pdfReportDownloader = PdfReportDownloader(this, it, config, analytics, splunk)
        }

        return binder.root
    }

    override fun onPause() {
        super.onPause()
        presenter.cancel()
        // Removing the listener here pairs with adding it in onResume, so repeated pause and
        // resume cycles never register it twice.
        binder.craViewpager.removeOnPageChangeListener(viewPagerChangeListener)
    }

    override fun onResume() {
        super.onResume()
        presenter.load()
        binder.craViewpager.addOnPageChangeListener(viewPagerChangeListener)
    }

    protected fun asAccountsView(): AccountsView = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicking "view online" opens the report through presenter.openReport.
        pagerAdapter = AccountGroupPagerAdapter(view.context,
                viewReportOnlineClickHandler = { presenter.openReport() },
                downloadReportClickHandler = { presenter.resetView() })
        viewPagerChangeListener = object: OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            // Position is the pager page index, passed unchanged to the presenter as the account
            // index.
            override fun onPageSelected(position: Int) {
                presenter.selectAccount(position)
            }
        }
        binder.craViewpager.adapter = pagerAdapter
    }

    override fun showContent() {
        pdfReportDownloader?.let { downloader ->
            downloader.downloadPdf()
        }
    }

    override fun showLoading() {
    }

    /**
     * If the adapter exists, the groups are set and the return skips the elvis branch. showLoading
     * runs only when the adapter is null, which is the case before onViewCreated.
     */
    override fun showAccountGroups(accounts: List<AccountSection>) {
        pagerAdapter?.let {
            it.groups = accounts
            return
        } ?: showLoading()
    }

    override fun showTab(i: Int) {
        // Scrolls smoothly to page i. If the page changes while the listener is attached,
        // onPageSelected reports i back to presenter.selectAccount.
        binder.craViewpager.setCurrentItem(i, true)
    }

    override fun showRedirectDialog(
            link: String,
            behaviour: ExternalLinkBehaviour,
            listener: ExternalLinkListener
    ) {
        // With no activity attached, no warning dialog is shown.
        activity?.let {
            showRedirectWarning(link, behaviour, listener, it)
        }
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
