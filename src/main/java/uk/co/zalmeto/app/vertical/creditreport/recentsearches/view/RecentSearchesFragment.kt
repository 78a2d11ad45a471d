/*
 * Shows a user's recent searches as swipeable pages in a ViewPager, driven by an injected
 * presenter. onViewCreated builds the pager adapter and a page-change listener. Each onResume asks
 * the presenter to load searches, attaches the listener and turns on the info menu item. Each
 * onPause dismisses any dialog, disposes the presenter, detaches the listener and hides the menu
 * item again. The presenter pushes results back through showSearches and selectTab, while page
 * swipes go to selectItem and item expansions go to onPageTypeSelected.
 */
package uk.co.zalmeto.app.vertical.creditreport.recentsearches.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.FragmentCreditReportRecentSearchesBinding
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesContract
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesPresenter
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageViewModel

class RecentSearchesFragment : BaseMvpFragment<RecentSearchesView, RecentSearchesPresenter>(), RecentSearchesView {

    override fun getView2() = asRecentSearchesView()

    @Inject
    lateinit var searchesPresenter: RecentSearchesContract
    /**
     * The injected contract must be a RecentSearchesPresenter instance, or this cast throws on
     * every call.
     */
    override fun getPresenter() = searchesPresenter as RecentSearchesPresenter

    /**
     * Assigned in onCreateView, so touching it earlier throws because it is lateinit.
     */
    lateinit var binder: FragmentCreditReportRecentSearchesBinding

    private var pagerAdapter: RecentSearchesPagerAdapter? = null
    /**
     * Created in onViewCreated, which runs before onResume and onPause add or remove it.
     */
    private lateinit var viewPagerChangeListener: ViewPager.OnPageChangeListener
    private var infoDialog: AlertDialog? = null
    /**
     * Read by onCreateOptionsMenu to decide whether the info item is shown at all.
     */
    private var infoMenuEnabled = false

    override var currentQuery = "Recent Searches"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // enableInfoMenu and disableInfoMenu invalidate the menu, so this runs again whenever the
        // flag changes.
        if (infoMenuEnabled) {
            inflater.inflate(R.menu.credit_report_recent_searches, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = FragmentCreditReportRecentSearchesBinding.inflate(inflater, container, false)
        // Gives the layout the presenter as its binding variable.
        binder.setCreditReport(getPresenter())
        return binder.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.crrs_options_info) {
            showInfoDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInfoDialog() {
        // Closes any dialog that is still open, so repeated taps leave at most one on screen.
        infoDialog?.dismiss()
        val dialogTitle = resources.getString(R.string.crrs_info_dialog_title)
        val dialogMessage = resources.getString(R.string.crrs_info_dialog_message)
        // The reference is kept so that onPause can dismiss the dialog.
        infoDialog = createTextDialog(context, dialogTitle, dialogMessage)
    }


    override fun onPause() {
        super.onPause()
        infoDialog?.dismiss()
        // The matching loadRecentSearches call is made in onResume, so each resume starts a fresh
        // load.
        getPresenter().dispose()
        // The listener is added on every resume, so removing it here keeps it registered only
        // once.
        binder.crrsViewpager.removeOnPageChangeListener(viewPagerChangeListener)
        disableInfoMenu()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().loadRecentSearches()
        binder.crrsViewpager.addOnPageChangeListener(viewPagerChangeListener)
        enableInfoMenu()
    }

    override fun showSearches(searches: List<PageViewModel>) {
        // A local copy lets the null check smart-cast, which a mutable property does not allow.
        val adapter = pagerAdapter

        // The adapter is null only before onViewCreated has run.
        if (adapter == null) {
            showNoSearches()
        } else {
            // The setter calls notifyDataSetChanged, which rebuilds the pages.
            adapter.searchGroups = searches
        }
    }

    /**
     * When the index differs from the current page, the listener's onPageSelected fires and
     * reports the index back to presenter.selectItem.
     */
    override fun selectTab(index: Int) = binder.crrsViewpager.setCurrentItem(index, true)

    override fun showNoSearches() {
    }

    private fun enableInfoMenu() {
        infoMenuEnabled = true
        activity?.invalidateOptionsMenu()
    }

    private fun disableInfoMenu() {
        infoMenuEnabled = false
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An expand on any page reports that page's PageType to the presenter.
        pagerAdapter = RecentSearchesPagerAdapter(view.context) { pageType ->
            getPresenter().onPageTypeSelected(pageType)
        }

        viewPagerChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                getPresenter().selectItem(position)
            }
        }

        binder.crrsViewpager.adapter = pagerAdapter
    }

    protected fun asRecentSearchesView(): RecentSearchesView = this

}
