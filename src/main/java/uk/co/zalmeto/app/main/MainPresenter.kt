/*
 * Coordinates the main screen. On attach it passes any incoming deeplink to DeeplinkHandler, then
 * runs the startup check from StartupActionSource and sends the resulting AuthAction to the
 * attached MainView as a login flow, an auth error, the introduction, sign-in, or the main tabs.
 * Navigation requests go to TabController, falling back to the marketplace section when a direct
 * destination is not reached. Overlay and tab visibility are ObservableBoolean fields for binding.
 * Every subscription lives in one CompositeDisposable that detach clears.
 */
package uk.co.zalmeto.app.main

import androidx.databinding.ObservableBoolean
import androidx.navigation.NavDirections
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.AppState
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.gate.AuthAction
import uk.co.zalmeto.app.gate.StartupActionSource
import uk.co.zalmeto.app.deeplink.DeeplinkData
import uk.co.zalmeto.app.deeplink.DeeplinkHandler
import uk.co.zalmeto.app.main.TabNavigator.NavigationSource
import uk.co.zalmeto.app.notifications.NotificationSettings
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.content.AuthResult
import uk.co.zalmeto.app.utils.isEspressoBuild
import uk.co.zalmeto.app.utils.isLocal
import uk.co.zalmeto.app.utils.preferences.IncentiveState
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionDirections
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType
import uk.co.zalmeto.corvettesdk.forms.FormModel

class MainPresenter @Inject constructor(
    val tabsController: TabController,
    private val notificationsSettings: NotificationSettings,
    private val experianAnalytics: AnalyticsEvents,
    private val incentiveStorageHelper: IncentiveState,
    private val userDataHelper: UserDataHelper,
    private val startupSingleFactory: StartupActionSource,
    private val ioScheduler: Scheduler,
    private val compScheduler: Scheduler,
    private val scheduler: Scheduler,
    private val deeplinkUtil: DeeplinkHandler
) {

    companion object {
        private const val TAG = "MainActivityPresenter"
    }

    private var disposables = CompositeDisposable()
    private var currentView: MainView? = null

    /**
     * overlayVisible decides whether back press goes to the overlay; tabsVisible is set true on
     * attach and false once the main-tab state is applied.
     */
    val overlayVisible = ObservableBoolean(false)
    val tabsVisible = ObservableBoolean(true)

    fun attach(view: MainView, deepLink: DeeplinkData?, state: AppState) {
        timber.log.Timber.tag(TAG).d("Resume backgroundState = %s", "$state")
        // Register the deeplink when coming back from background or when one was passed in
        if (state is AppState.BackgroundState || deepLink != null) {
            timber.log.Timber.tag(TAG).d("Register deepLink::${deepLink?.path}")
            deeplinkUtil.handleDeeplink(deepLink)
            experianAnalytics.tracker().showAlert(deepLink)
        }
        // The view is stored before the startup Single is subscribed, so the handlers that go
        // through currentView? reach this view instead of silently doing nothing.
        currentView = view
        tabsVisible.set(true)
        val startupAction = getStartupAction(state)
        val subscribe = startupAction.subscribe(::handleStartupActions) { error ->
            timber.log.Timber.tag(TAG).e(error, "Startup action failed")
        }
        disposables.add(subscribe)
    }

    private fun getStartupAction(state: AppState): Single<AuthAction> {
        // The startup decision runs on ioScheduler and its AuthAction is delivered on scheduler.
        return startupSingleFactory.observeStartupAction(state)
            .subscribeOn(ioScheduler)
            .observeOn(scheduler)
    }

    private fun handleStartupActions(action: AuthAction) {
        timber.log.Timber.tag(TAG).d("Startup action = $action")
        when (action) {
            is AuthAction.RootedAction -> showLoginScreen()
            is AuthAction.ForceUpgradeAction -> handleAuthResult(action.forceUpgrade)
            is AuthAction.QuickLoginAction -> startQuickLogin()
            is AuthAction.ReauthAction -> startFullLogin()
            is AuthAction.NewUserAction -> startFullLoginRetry()
            is AuthAction.NoAction -> applyMainTabState(action.refresh)
        }
    }

    private fun applyMainTabState(refresh: Boolean) {
        // Tabs are hidden when refresh is true and shown when it is false.
        tabsController.setTabsHidden(refresh)

        // Unless this is a local build, a notification dialog not yet shown takes priority: an
        // analytics error event is logged and sign-in is shown instead of the delayed incentive or
        // tabs.
        if (!notificationsSettings.isDialogShown && !isLocal()) {
            experianAnalytics.tracker().showError()
            currentView?.showSignIn()
        } else {
            // When the incentive dialog is needed it is shown, and otherwise the main tabs open.
            if (isIncentiveDialogNeeded()) {
                showIncentiveAfterDelay(3L)
            } else {
                openMainAfterDelay(3L)
            }
        }
        tabsVisible.set(false)
        // This check runs after either screen choice, so a pending accepted link is navigated even
        // on the sign-in path.
        val accepted = deeplinkUtil.acceptedLinks
        if (accepted != null) {
            handleAcceptedLinks(accepted)
        }
    }

    private fun handleAuthResult(authResult: AuthResult) {
        currentView?.showAuthError(authResult)
    }

    fun navigateToCards(source: NavigationSource) {
        val dest = MarketplaceSectionDirections.createVerticalAction(FormModel.VerticalType.cards)
        // A false result means the card search form was not reached, so the same directions are
        // sent through the marketplace section.
        if (!tabsController.navigateToDestination(R.id.marketplaceCardSearchFormFragment, dest, source)) {
            navigateToMarketplaceSection(dest, source)
        }
    }

    fun navigateToLoans(source: NavigationSource) {
        val dest = MarketplaceSectionDirections.createVerticalAction(FormModel.VerticalType.loans)
        if (!tabsController.navigateToDestination(R.id.marketplaceLoanSearchFormFragment, dest, source)) {
            navigateToMarketplaceSection(dest, source)
        }
    }

    private fun navigateToMarketplaceSection(dest: NavDirections, source: NavigationSource) {
        tabsController.navigateToDestination(R.id.marketplaceSectionDest, dest, source)
    }

    fun navigateTo(directions: NavDirections, source: NavigationSource) {
        tabsController.navigateToDestination(R.id.moreFrag, directions, source)
    }

    /**
     * The pair's first value is the link data and its second is the target fragment id; the
     * navigation is reported with source Program.
     */
    private fun handleAcceptedLinks(pair: Pair<String, Int>) {
        timber.log.Timber.tag(TAG).d("Action deeplink::${pair}")
        tabsController.navigateToDeeplink(pair.second, pair.first, NavigationSource.Program)
        deeplinkUtil.reset()
    }

    private fun openMainAfterDelay(secondNumber: Long) {
        // The emitted 1 is only a trigger: the callback runs after secondNumber seconds on
        // compScheduler, so callers passing 3L get a three-second pause.
        val disposable = Single.just(1)
            .delay(secondNumber, TimeUnit.SECONDS, compScheduler)
            .subscribe { _ ->
                currentView?.showTabs()
            }
        disposables.add(disposable)
    }

    private fun showIncentiveAfterDelay(secondNumber: Long) {
        val disposable = Single.just(1)
            .delay(secondNumber, TimeUnit.SECONDS, compScheduler)
            .subscribe { _ ->
                incentiveStorageHelper.markIncentiveDialogSeen()
                currentView?.showIncentive()
            }
        disposables.add(disposable)
    }

    private fun isIncentiveDialogNeeded(): Boolean {
        // All three conditions must hold: the incentive capability is available, the dialog has
        // not been seen, and this is not an Espresso build.
        return userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.INCENTIVE) &&
                !incentiveStorageHelper.isIncentiveDialogSeen() &&
                !isEspressoBuild()
    }

    fun setTabsVisible(b: Boolean) {
        tabsController.setTabsEnabled(b)
    }

    fun detach() {
        currentView = null
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for the next attach; pending delays are cancelled here.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    fun hideTabs() {
        tabsController.setTabsHidden(true)
    }

    fun onResume() {
    }

    fun handleBackPress(): Boolean = when {
        // An open overlay consumes the back press even when the view is not an OverlayHost and
        // nothing is dismissed.
        overlayVisible.get() -> {
            (currentView as? OverlayHost)?.dismissOverlay()
            true
        }
        else -> {
            // Otherwise the current tabs' handler decides; null tabs or a missing handler count as
            // not handled.
            tabsController.tabs.get()?.uiBackPressHandler?.invoke() == true
        }
    }

    private fun showLoginScreen() {
        currentView?.showIntroduction()
    }

    private fun startFullLogin() {
        currentView?.startLoginFlow(Flow.FULL_LOGIN)
    }

    private fun startFullLoginRetry() {
        currentView?.startLoginFlow(Flow.FULL_LOGIN)
    }

    private fun startQuickLogin() {
        currentView?.startLoginFlow(Flow.QUICK_LOGIN)
    }

    fun hideOverlay() {
        overlayVisible.set(false)
    }

    fun showOverlay() {
        overlayVisible.set(true)
    }

    fun onPause() {
    }
}
