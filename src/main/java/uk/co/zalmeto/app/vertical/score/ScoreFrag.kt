/*
 * Hosts the score screen. It inflates a banner list whose inner RecyclerView shows rows supplied
 * by the presenter, and acts as the ScoreView the presenter drives. The presenter pushes rows,
 * banners and upsells in through the view methods, while user taps go to the navigator, the
 * activity or back to the presenter. Order matters: onCreateView must bind the recycler and banner
 * list before onViewCreated asks the presenter to load, and onResume and onPause are forwarded to
 * it. Browser launches carry a request code so that only a return from a restart-flagged link
 * consumes the app restart flag.
 */
package uk.co.zalmeto.app.vertical.score

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import javax.inject.Inject

import net.intellectsoft.experian.R

import uk.co.zalmeto.app.binding.ScoreFragmentBinding
import uk.co.zalmeto.app.AppNavDirections
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.gate.AppRestartState
import uk.co.zalmeto.app.main.MainActivity
import uk.co.zalmeto.app.main.Refreshable
import uk.co.zalmeto.app.navigation.UpsellView
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.ScreenName
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.showRedirectWarning
import uk.co.zalmeto.app.utils.getColorCompat
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.score.content.ScoreContentNavigator
import uk.co.zalmeto.app.vertical.score.banner.Banner
import uk.co.zalmeto.app.vertical.score.views.BannerRecyclerView
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent
import uk.co.zalmeto.corvettesdk.forms.FormModel

// Request codes for browser launches; only links flagged for restart consume the restart flag on return.
private const val RC_OPEN_STORY_OR_LINK_IN_BROWSER = 1
private const val RC_GENERAL_BROWSER_RESULT = 2

class ScoreFrag : BaseMvpFragment<ScoreView, ScorePresenter>(), ScoreView, ScoreContentNavigator, BannerRecyclerView.Delegate {

    @Inject
    lateinit var scorePresenter: ScorePresenter

    @Inject
    lateinit var upsellController: UpsellView

    @Inject
    lateinit var eventTracker: AnalyticsEvents

    @Inject
    lateinit var appRestartAppFlagRepository: AppRestartState

    private lateinit var scoreRecycler: RecyclerView

    private lateinit var bannerRecyclerView: BannerRecyclerView

    /**
     * Backs the interactive property, which only stores and returns this flag.
     */
    private var bannerShown = false

    override var interactive: Boolean
        get() = bannerShown
        set(interactive) {
            bannerShown = interactive
        }

    override fun getPresenter(): ScorePresenter = scorePresenter

    override fun getView2(): ScoreView = self()

    /**
     * Created with the fragment rather than the view, so onCreateView attaches the same adapter
     * and its rows to each newly inflated recycler.
     */
    private val scoreAdapter = ScoreRowsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ScoreFragmentBinding.inflate(inflater, container, false)
        // The rows recycler lives inside the banner list, so both views come from the same
        // binding.
        scoreRecycler = binding.mBannerList.getRecyclerView()
        scoreRecycler.adapter = scoreAdapter
        scoreRecycler.layoutManager = LinearLayoutManager(context)
        (scoreRecycler.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        bannerRecyclerView = binding.mBannerList
        bannerRecyclerView.setDelegate(this)
        bindUpsellController(upsellController)
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        getPresenter().onPause()
    }

    override fun onResume() {
        super.onResume()

        // The presenter resumes first, and then the alert row is redrawn so it reflects any state
        // that changed while paused.
        getPresenter().onResume()
        notifyLoadingRowChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts only once the view exists, because the presenter's first calls land in
        // setRows and showBanner, which use views bound in onCreateView.
        getPresenter().loadScoreScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHelpClicked() {
        openScoreHelp()
    }

    override fun onRefreshClicked() {
        onReloadRequested()
    }

    override fun onBoostSignUpClicked() {
        getNavigator().navigateTo(ScoreNavActions.openBoostAction())
    }

    override fun onInfluencerClicked() {
        openScoreInfluencer()

    }

    override fun onRefreshScoreClicked() {
        refreshScore()
    }

    /**
     * Throws if the fragment is hosted by any activity other than MainActivity.
     */
    override fun openNavigationMenu() {
        (activity as MainActivity).openNavigationDrawer()
    }

    override fun openSeeAll() {
        go(ScoreNavActions.learnAction(null))
    }

    override fun openPage(page: ContentPage?, contentId: String?) {
        go(ScoreNavActions.contentPageAction(page, contentId))
    }

    override fun onCtaClicked(ctaLocation: ScreenName) {
        showUpsell(ctaLocation)
    }

    override fun onNotificationTapped(withId: String) {
        // The notification id is not used; the tap is handed to the presenter's banner manager as
        // is.
        getPresenter().bannerManager.handleNotificationTap()
    }

    override fun openInBrowser(url: String, behaviour: ExternalLinkBehaviour) {
        startActivityForResult(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }, if (behaviour.restart) RC_OPEN_STORY_OR_LINK_IN_BROWSER else RC_GENERAL_BROWSER_RESULT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked, so returning from a restart-flagged link by any means
        // consumes the restart flag.
        if (requestCode == RC_OPEN_STORY_OR_LINK_IN_BROWSER) {
            appRestartAppFlagRepository.consumeRestartRequired()
        }
    }


    override fun setRows(rows: List<ScoreViewModel>) {
        // Hands the adapter a new mutable copy, so later changes to the presenter's list do not
        // reach the adapter.
        scoreAdapter.setRows(rows.toMutableList())
    }

    override fun insertRow(row: ScoreViewModel, index: Int) {
        scoreAdapter.insertRow(row, index)
    }

    override fun showBanner(banner: Banner) {
        // With no context, for example once the fragment is detached, the banner is dropped rather
        // than shown later.
        context?.let {
            bannerRecyclerView.setBanner(BannerRecyclerView.Config(it.getColorCompat(R.color.colorPrimary), banner))
        }
    }

    override fun showUpsell(location: ScreenName) {
        upsellController.showUpsell(location)
    }

    override fun setBannerVisible(visible: Boolean) {
        bannerRecyclerView.setBannerVisible(visible)
    }

    override fun navigateToScoreInfluencer(posClicked: Boolean) {
        go(ScoreNavActions.influencerAction(posClicked))
    }

    override fun prepareForNavigation() {
        getNavigator().clearSelection()
    }

    override fun showCreditCards() {
        getNavigator().navigateTo(AppNavDirections.actionFromtabCardsSearchForm(FormModel.VerticalType.cards))
    }

    override fun showLoans() {
        getNavigator().navigateTo(AppNavDirections.actionFromtabLoansSearchForm(FormModel.VerticalType.loans))
    }

    override fun showAllAlerts() {
        go(AppNavDirections.actionAlertTimeline())
    }

    override fun showAlertDetails(event: Event) {
        onScoreEvent(event)
    }

    override fun boostContactUs() {
        go(AppNavDirections.actionContactUs())
    }

    override fun getScoreFrag(): ScoreFrag {
        return this
    }

    override fun onScoreEvent(event: Event) {

        // Each supported event type maps to its own detail destination. Any other event, such as a
        // DateEvent, matches no branch and is ignored without navigating.
        when (event) {
            is ScoreChangeEvent -> {
                go(ScoreNavActions.scoreChangeAction(event))
            }
            is ScoreUpdateEvent -> {
                go(ScoreNavActions.scoreUpdateAction(event))
            }
            is AddOrRemoveAccountEvent -> {
                go(ScoreNavActions.accountChangeAction(event))
            }
            is PaymentHistoryChangeEvent -> {
                go(ScoreNavActions.paymentHistoryAction(event))
            }
            is CreditSearchEvent -> {
                go(ScoreNavActions.creditSearchAction(event))
            }
            is CountyCourtJudgementEvent -> {
                go(ScoreNavActions.countyCourtAction(event))
            }
        }
    }

    override fun showRedirectDialog(link: String, behaviour: ExternalLinkBehaviour, listener: ExternalLinkListener) {
        // The redirect warning is shown only for these five tags. For any other tag this method
        // shows nothing and does not call the listener.
        if (behaviour.tag == "credit_score_builder_list" || behaviour.tag == "credit_score_builder_notification" ||
                behaviour.tag == "what_affects_my_score_link_tag" ||
                behaviour.tag == "boosted_status_banner_link_tag" ||
                behaviour.tag == "boost_sign_up_banner_link_tag") {
            context?.let {
                showRedirectWarning(link, behaviour, listener, it)
            }
        }

    }

    fun openScoreInfluencer() {
        getNavigator().navigateTo(ScoreNavActions.openInfluencerAction())
    }

    /**
     * Does nothing if the host activity is not Refreshable. refreshScore below behaves the same
     * way.
     */
    fun onReloadRequested() {
        (activity as? Refreshable)?.refresh()
    }

    fun refreshScore() {
        (activity as? Refreshable)?.refresh()
    }

    fun openScoreHelp() {
        go(ScoreNavActions.openHelpAction())
    }

    private fun notifyLoadingRowChanged() {
        // The search finds the first alert row. If there is none, indexOfFirst gives -1 and no row
        // is notified.
        val indexOfLoadingRow = scoreAdapter.rows.indexOfFirst { it is ScoreViewModel.AlertViewModel }
        if (indexOfLoadingRow != -1) scoreRecycler.adapter?.notifyItemChanged(indexOfLoadingRow)
    }

    /**
     * Returns this fragment typed as ScoreFrag, which getView2 passes to the base class as the
     * ScoreView.
     */
    protected fun self(): ScoreFrag {
        return this
    }

}
