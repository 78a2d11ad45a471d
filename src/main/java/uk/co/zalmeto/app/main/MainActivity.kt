/*
 * Hosts the main screen and hands most decisions to MainPresenter, injected as navigator. Each
 * incoming intent goes straight to DeeplinkRouter, and its URI is parsed into a pending
 * DeeplinkData. The next onResume passes that link to navigator.attach together with the AppState
 * read in onStart. onPause detaches again, so the presenter holds the view only between resume and
 * pause. The MainView callbacks turn the presenter's choices into activities and dialogs, while
 * the overlay, tab, upsell and refresh interfaces route back through navigator or dismissOverlay.
 */
package uk.co.zalmeto.app.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppState
import uk.co.zalmeto.app.ExperianApp
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.binding.MainActivityBinding
import uk.co.zalmeto.app.data.AppRefresher
import uk.co.zalmeto.app.deeplink.DeeplinkData
import uk.co.zalmeto.app.main.TabNavigator.NavigationSource
import uk.co.zalmeto.app.review.prompt.ReviewPrompter
import uk.co.zalmeto.app.utils.base.SecureActivity
import uk.co.zalmeto.app.utils.content.AuthResult
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider
import uk.co.zalmeto.app.vertical.entities.ContentPage
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeActivity
import uk.co.zalmeto.app.video.VideoActivity

/**
 * The main screen: runs the startup gate through the presenter on every resume, hosts the tabs
 * (one navigation graph per tab) and the full-screen overlay, and receives the deep links that
 * DeeplinkRouteActivity hands on.
 */
class MainActivity : SecureActivity(), HasAndroidInjector, MainView, OverlayHost, TabSwitcher,
    VideoHandler, UpsellHost, OverlayUiContainer, Refreshable {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var store: FeatureFlagProvider
    @Inject
    lateinit var viewModel: DeeplinkRouter
    @Inject
    lateinit var navigator: MainPresenter
    @Inject
    lateinit var session: ReviewPrompter
    @Inject
    lateinit var appRefresher: AppRefresher

    private lateinit var binding: MainActivityBinding

    /**
     * Read in onStart, before the process lifecycle marks the app as in the foreground, so that a
     * return from the background reaches the presenter with the time spent there.
     */
    private var appState: AppState = AppState.ForegroundState

    /**
     * The link that opened or reopened this screen; handed to the presenter once, on the next
     * resume.
     */
    private var pendingDeeplink: DeeplinkData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before receiveIntent runs. The presenter is bound to the layout
        // here, before any attach in onResume.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setMainViewModel(navigator)
        receiveIntent(intent)
    }

    /**
     * DeeplinkRouteActivity starts this screen with CLEAR_TOP and SINGLE_TOP, so a link that
     * arrives while it exists comes here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new link rather than the one that first
        // launched the activity.
        setIntent(intent)
        receiveIntent(intent)
    }

    /**
     * Every intent reaches the router, but the pending link is overwritten. An intent with no data
     * clears an unhandled earlier link, and a second link before a resume replaces the first.
     */
    private fun receiveIntent(intent: Intent?) {
        if (intent == null) return
        viewModel.handleIntent(intent)
        pendingDeeplink = intent.data?.let { toDeeplinkData(it) }
    }

    private fun toDeeplinkData(uri: Uri): DeeplinkData {
        // Each query name maps to its first value, and a missing value becomes an empty string.
        // For example, the query a=1&a=2&b gives a mapped to 1 and b mapped to an empty string.
        val queries = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        return DeeplinkData(uri.path, queries)
    }

    override fun onStart() {
        appState = (application as ExperianApp).currentState
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The link is taken and cleared before attach, so it reaches the presenter on one resume
        // only. A later resume without a new intent passes null.
        val deeplink = pendingDeeplink
        pendingDeeplink = null
        // attach runs before onResume, and onPause undoes them in reverse order, so the presenter
        // holds this view only while the screen is resumed.
        navigator.attach(this, deeplink, appState)
        navigator.onResume()
        // Until the next onStart the app stays in the foreground.
        appState = AppState.ForegroundState
    }

    override fun onPause() {
        navigator.onPause()
        navigator.detach()
        super.onPause()
    }

    override fun onBackPressed() {
        // The presenter returns true when it has consumed the press. Otherwise the default back
        // handling runs, which may finish the activity.
        if (!navigator.handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun getLabel(): String = "main"

    // MainView

    /**
     * The notifications opt-in screen.
     */
    override fun showSignIn() {
        startActivity(NotificationsWrapperActivity.createIntent(this))
    }

    /**
     * The tabs are bound to the presenter already; once they are shown the review prompt may
     * follow.
     */
    override fun showTabs() {
        session.prompt(this)
    }

    /**
     * A rooted device: the app does not go on.
     */
    override fun showIntroduction() {
        // With setCancelable(false), the only way out of the dialog is its button, which finishes
        // the activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.rooted_device_title)
            .setMessage(R.string.rooted_device_message)
            .setCancelable(false)
            .setPositiveButton(R.string.rooted_device_close) { _, _ -> finish() }
            .show()
    }

    override fun showIncentive() {
        IncentiveDialogFragment().show(supportFragmentManager, INCENTIVE_DIALOG_TAG)
    }

    override fun startLoginFlow(flow: Flow) {
        startActivity(IdaasRootActivity.createIntent(this, flow))
    }

    /**
     * The force upgrade screen, with the content the gate loaded.
     */
    override fun showAuthError(authResult: AuthResult) {
        val intent = Intent(this, ForceUpgradeActivity::class.java)
        // The upgrade extras are put on the intent before it is started.
        ForceUpgradeActivity.putUpgradeExtras(intent, authResult)
        startActivity(intent)
    }

    // OverlayHost

    /**
     * Shows the navigation graph layoutResId full screen above the tabs, starting with startArgs.
     */
    override fun displayOverlayContainer(layoutResId: Int, startArgs: Bundle?) {
        // replace removes whatever fragment already sits in the overlay container, so at most one
        // overlay graph is shown. The commit is asynchronous, while showOverlay below runs at
        // once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_activity_overlay_view, NavHostFragment.create(layoutResId, startArgs), OVERLAY_TAG)
            .commit()
        navigator.showOverlay()
    }

    override fun dismissOverlay() {
        // When no overlay fragment is found, nothing is removed, but the presenter is still told
        // to hide the overlay.
        supportFragmentManager.findFragmentByTag(OVERLAY_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        navigator.hideOverlay()
    }

    // OverlayUiContainer

    override fun closeOverlay() {
        dismissOverlay()
    }

    // UpsellHost

    override fun finishUpsell() {
        dismissOverlay()
    }

    // Refreshable

    /**
     * Loads the capabilities, summary and contact reasons again, then rebuilds the tabs, so each
     * one shows its content anew.
     */
    override fun refresh() {
        // On failure the error is only logged and the tabs stay as they are.
        appRefresher.refresh().subscribe({ navigator.hideTabs() }, { timber.log.Timber.e(it) })
    }

    // TabSwitcher

    override fun popBackStack() {
        // The presenter's answer is ignored here: unlike onBackPressed, nothing else happens when
        // it does not handle the pop.
        navigator.handleBackPress()
    }

    override fun navigateTo(directions: NavDirections) {
        // Navigation asked for by a screen counts as user navigation.
        navigator.navigateTo(directions, NavigationSource.User)
    }

    /**
     * The next tab change is made by the app, not the user, so it is not tracked as a tab
     * selection.
     */
    override fun clearSelection() {
        navigator.setTabsVisible(false)
    }

    // VideoHandler

    override fun onContentPageSelected(contentPage: ContentPage) {
        startActivity(VideoActivity.newIntent(this, contentPage))
    }

    /**
     * The menu the score screen opens: the More tab, which holds the account and app links.
     */
    fun openNavigationDrawer() {
        // Goes through the tabs controller with no arguments, marked as a user action.
        navigator.tabsController.navigateToDeeplink(R.id.moreFrag, null, NavigationSource.User)
    }

    /**
     * After a screen failed to load: the tabs are built again and load their content anew.
     */
    fun retry() {
        refresh()
    }

    private companion object {
        /**
         * Used both to add and to find the overlay fragment, so dismissOverlay finds only what
         * displayOverlayContainer put there.
         */
        const val OVERLAY_TAG = "main_overlay"
        const val INCENTIVE_DIALOG_TAG = "incentive_dialog"
    }
}
