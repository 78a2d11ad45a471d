/*
 * Base screen for marketplace search results that subclasses specialise through initViews,
 * clearSearchState, parseSearchFormValues and searchTitle. onCreateView inflates the results
 * layout and sets root, which every later view lookup relies on. onViewCreated binds the form
 * values parsed from the arguments into viewModel, registers the help and page-loaded callbacks,
 * and lets the subclass build its views. Each call of the page-loaded callback replaces the
 * endless-scroll listener, whose loadMore asks viewModel for the next page. onDestroyView saves
 * the first fully visible position, and a one-shot adapter observer scrolls back to it when the
 * recreated list first gets data.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.itemlist.ItemListAdapter
import uk.co.zalmeto.app.itemlist.RecyclerScreen
import uk.co.zalmeto.app.utils.base.BaseFragment
import uk.co.zalmeto.app.utils.base.Reloadable
import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedDisplayValues
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Product
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductProvider
import kotlin.math.max

abstract class BaseMarketplaceResultsFragment<P: Product, S: ProductProvider<P>, E, M : MarketplaceResultsModel<P, S, E>, T : MarketplaceResultsPresenter<P, S, E, M>> :
        BaseFragment(), RecyclerScreen<T>,
        Reloadable {
    lateinit var root: View
    private lateinit var moreInfoContainer: FrameLayout
    /**
     * Null until the first onDestroyView, which stores the first completely visible item here, or
     * RecyclerView.NO_POSITION (-1) when no item is fully visible. ScrollToPositionObserver reads
     * it to restore the list.
     */
    private var scrollPosition: Int? = null
    private var scrollListener: EndlessScrollListener? = null
    /**
     * Lower bound for the prefetch threshold in resetScrollListener: pageSize 4 gives max(3, 2) =
     * 3, and pageSize 20 gives max(3, 10) = 10.
     */
    private val scrollThreshold = 3

    override lateinit var recyclerView: RecyclerView

    override lateinit var adapter2: ItemListAdapter

    abstract fun initViews()

    abstract fun clearSearchState()

    abstract fun parseSearchFormValues(bundle: Bundle): SearchFormValues

    abstract val searchTitle: String

    // Restores the saved scroll position once the adapter first reports its data.
    class ScrollToPositionObserver(
        private val adapter: RecyclerView.Adapter<*>,
        val fragment: BaseMarketplaceResultsFragment<*, *, *, *, *>
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Unregisters on the first change notification, so the position is restored at most
            // once per registration and later data updates don't pull the list back.
            adapter.unregisterAdapterDataObserver(this)
            val number = fragment.scrollPosition
            if (number != null)
                // Posting runs the scroll on a later pass of the current thread's Looper, after
                // this notification has been dispatched, rather than inside the observer callback.
                Handler().post(
                    ScrollToPositionRunnable(
                        number,
                        this
                    )
                )
        }
    }

    class ScrollToPositionRunnable(
        private val position: Int,
        private val observer: ScrollToPositionObserver
    ) : Runnable {
        override fun run() {
            // Positions 0 and NO_POSITION (-1) are skipped, so a list saved at its top keeps the
            // header expanded.
            if (position > 0) {
                observer.fragment.root.findViewById<AppBarLayout>(R.id.expandingHeader)!!.setExpanded(
                    false
                )
                observer.fragment.recyclerView.scrollToPosition(position)
            }
        }
    }

    private fun collapseMoreInfo() {
        BottomSheetBehavior.from<FrameLayout>(root.findViewById(R.id.results_more_info_view_container)!!)
                .setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    private fun isMoreInfoShown() =
            BottomSheetBehavior.from<FrameLayout>(root.findViewById(R.id.results_more_info_view_container)!!).state !=
                    BottomSheetBehavior.STATE_HIDDEN

    /**
     * Called through the page-loaded callback with the section just loaded. The old listener is
     * detached first, so at most one paging listener is attached. Example: startIndex 10, pageSize
     * 20 and itemCount 35 give start position 11, prefetch threshold max(3, 10) = 10, start count
     * 21 and total items 35 + 11 = 46.
     */
    private fun resetScrollListener(sectionInfo: SectionInfo) {
        detachScrollListener()
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        // With any other layout manager no listener is installed, so scrolling requests no further
        // pages.
        if (layoutManager != null) {
            val startPosition = sectionInfo.startIndex + 1
            scrollListener = SectionScrollListener(
                    layoutManager,
                    startPosition,
                    layoutManager,
                    sectionInfo.pageSize,
                    max(scrollThreshold, sectionInfo.pageSize / 2),
                    sectionInfo.pageSize + 1,
                    sectionInfo.itemCount + startPosition,
                    this,
                    sectionInfo
            )
            recyclerView.addOnScrollListener(scrollListener!!)
        }
    }

    private fun detachScrollListener() {
        scrollListener?.let {
            recyclerView.removeOnScrollListener(it)
        }
    }

    /**
     * Open so subclasses can handle more sections. InfoSection values other than the three below
     * navigate nowhere, and nothing happens while the fragment has no context.
     */
    open fun onHelpClick(helpSubjectType: InfoSection) {
        context?.let { context ->
            val direction: NavDirections? = when (helpSubjectType) {
                InfoSection.GUARANTEED -> AppNavDirections.actionPreapproved(
                    createRealRatePreapprovedValues(context)
                )
                InfoSection.ELIGIBILITY -> AppNavDirections.actionPreapproved(
                    createNonRealRatePreapprovedValues(context)
                )
                InfoSection.NOT_A_BROKER ->
                    AppNavDirections.actionTermsAndConditions()
                else -> null
            }
            direction?.let { findNavController().navigate(it) }
        }
    }

    /**
     * Both builders read string resources only. getText(...).toString() drops any styling spans,
     * so body is plain text like the other fields.
     */
    protected fun createRealRatePreapprovedValues(context: Context) =
        PreapprovedDisplayValues(
            navTitle = context.getString(R.string.preapproved_real_rate_title),
            title = context.getString(R.string.preapproved_title),
            header = context.getString(R.string.card_full_score_pre_approved_header),
            body = context.getText(R.string.card_full_score_pre_approved_body).toString(),
            bottom = context.getString(R.string.card_full_score_pre_approved_footer)
        )

    protected fun createNonRealRatePreapprovedValues(context: Context) =
        PreapprovedDisplayValues(
            navTitle = context.getString(R.string.preapproved_non_real_rate_title),
            title = context.getString(R.string.acceptance_100_percent_title),
            header = context.getString(R.string.card_full_score_not_pre_approved_header),
            body = context.getText(R.string.card_full_score_not_pre_approved_body).toString(),
            bottom = context.getString(R.string.card_full_score_not_pre_approved_footer)
        )

    // Hides the more-info sheet first if it is showing; only then is the screen ready to leave.
    override fun isReady(): Boolean {
        if(isMoreInfoShown()) {
            collapseMoreInfo()
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sets root, which onViewCreated, the bottom-sheet helpers and ScrollToPositionRunnable
        // all look views up in.
        root = inflate(
            R.layout.fragment_marketplace_results,
            R.id.results_recycler,
            context,
            inflater,
            container
        ).root
        moreInfoContainer = root.findViewById(R.id.results_more_info_view_container)!!
        return root
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView and before any teardown, while recyclerView still has
        // its layout manager and items. A non-linear layout manager stores null, which disables
        // restoring.
        scrollPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
        super.onDestroyView()
        // Clearing both callbacks keeps viewModel from calling into this fragment after its views
        // are gone. Loading is cancelled after the scroll listener is detached.
        viewModel.setHelpSubjectCallback(null)
        viewModel.setPageLoadedCallback(null)
        clearSearchState()
        detachScrollListener()
        viewModel.cancelLoading()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so viewModel's state is reset each time the
        // screen returns to the foreground.
        viewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only hides the view. isMoreInfoShown checks the bottom-sheet state, not this visibility.
        moreInfoContainer.visibility = View.GONE

        arguments?.let {
            // Form values are bound before the callbacks and initViews, so subclass setup already
            // sees them. Without arguments nothing is bound.
            viewModel.bindFormValues(parseSearchFormValues(it))
        }

        viewModel.setHelpSubjectCallback(this::onHelpClick)
        viewModel.setPageLoadedCallback(this::resetScrollListener)

        initViews()

        setCurrentQuery(searchTitle)

        // Must come after initViews: if no adapter is attached by then, no observer is registered
        // and the saved scroll position is never restored.
        recyclerView.adapter?.let { it.registerAdapterDataObserver(ScrollToPositionObserver(it, this)) }
    }

    private class SectionScrollListener(
        layoutManager: LinearLayoutManager,
        startLoadPosition: Int,
        manager: LinearLayoutManager,
        minimumCount: Int,
        prefetchThreshold: Int,
        startCount: Int,
        totalItems: Int,
        private val fragment: BaseMarketplaceResultsFragment<*, *, *, *, *>,
        sectionInfo: SectionInfo
    ) :
        EndlessScrollListener(
            manager,
            minimumCount,
            prefetchThreshold,
            startCount,
            totalItems
        ) {
        /**
         * Loading more is delegated to viewModel.retryNextPage, and the fragment reference is held
         * for this call.
         */
        override fun loadMore() {
            fragment.viewModel.retryNextPage()
        }
    }
}
