/*
 * Runs the sign-in journey: it reads the requested Flow from its intent and hosts the stage
 * fragments, acting as their FlowCallbacks, LoadingView and FlowProvider. Stages report progress
 * and messages through the LoadingView methods, which share one pending delayed hide. They end the
 * journey through FlowCallbacks methods that reach finishFlow, which records analytics from the
 * shared FlowData and returns RESULT_OK. The back press and the leave dialog both act on whichever
 * fragment the nav host currently shows.
 */
package uk.co.zalmeto.app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.FlowNavDirections
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.data.SessionTokens
import uk.co.zalmeto.app.auth.data.model.EndpointConfig
import uk.co.zalmeto.app.auth.utils.ConfirmLeaveDialog
import uk.co.zalmeto.app.auth.utils.Dismissible
import uk.co.zalmeto.app.auth.utils.FlowProvider
import uk.co.zalmeto.app.auth.utils.LoginType
import uk.co.zalmeto.app.auth.view.BaseScreen
import uk.co.zalmeto.app.auth.view.FlowCallbacks
import uk.co.zalmeto.app.auth.view.FlowData
import uk.co.zalmeto.app.auth.view.FlowType
import uk.co.zalmeto.app.auth.view.LoadingView
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.ScreenNamed
import uk.co.zalmeto.app.auth.view.loading.CreditTip
import uk.co.zalmeto.app.auth.view.loading.LoginLoadingView
import uk.co.zalmeto.app.gate.UserUpdatedFlagRepository
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.ApplicationType
import uk.co.zalmeto.app.utils.analytics2.LoginMethod
import uk.co.zalmeto.app.utils.analytics2.PlanType
import uk.co.zalmeto.app.utils.preferences.TipRepository
import uk.co.zalmeto.corvettesdk.flow.FlowEvent
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.summary.model.CustomerAccountType

/**
 * Hosts the sign-in graph for one requested [Flow]: the stages run inside the nav host, the
 * loading overlay covers them while they wait, and the activity closes with RESULT_OK once the
 * last stage hands back.
 */
class IdaasRootActivity : BaseScreen(), FlowCallbacks, LoadingView, FlowProvider {

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents
    @Inject
    lateinit var tipRepository: TipRepository
    @Inject
    lateinit var endpointConfig: EndpointConfig
    @Inject
    lateinit var sessionTokens: SessionTokens
    @Inject
    lateinit var confirmLeaveDialog: ConfirmLeaveDialog
    @Inject
    lateinit var splunkLogger: SplunkLogger
    @Inject
    lateinit var scheduler: Scheduler
    @Inject
    lateinit var userDataHelper: UserDataHelper
    @Inject
    lateinit var userUpdatedFlagRepository: UserUpdatedFlagRepository

    /**
     * One FlowData lives for the activity; stages set its flowType through getFlowData, and
     * finishFlow reads it to choose the analytics to send.
     */
    private val flowData = FlowData()

    /**
     * A delayed hide, dropped when a stage shows a message again before it runs.
     */
    private var pendingHide: Disposable? = null

    /**
     * True while the leave dialog is up, so a back press answers the dialog instead of the stage.
     */
    val isLeaveConfirmed: Boolean
        get() = confirmLeaveDialog.isShowing()

    /**
     * Looked up on each access and asserted non-null, so it may be read only after setContentView
     * has inflated the layout.
     */
    private val loadingView: LoginLoadingView
        get() = findViewById<LoginLoadingView>(R.id.login_loading)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored override points the identity service at another host; without one the
        // configured base URL stays.
        userDataHelper.idaasBaseUrlOverride?.let { endpointConfig.baseUrl = it }
        // The layout is inflated after the override is applied, so whatever it creates sees the
        // final base URL.
        setContentView(R.layout.activity_idaas_root)
        // Each stored tip becomes a CreditTip with an empty second field, and the overlay gets
        // them with an interval of 6 seconds.
        loadingView.setTips(tipRepository.loadTips().map { CreditTip(it.text, "") }, 6, TimeUnit.SECONDS)
        // A saved state means the activity is being recreated, for example after rotation, so the
        // start event is logged once per journey rather than once per instance.
        if (savedInstanceState == null) {
            splunkLogger.logEvent(FlowEvent.LoginStarted)
        }
    }

    override fun onDestroy() {
        // The pending hide is disposed first so its timer cannot reach the overlay after teardown,
        // and the dialog is dismissed so it does not outlive the window.
        pendingHide?.dispose()
        loadingView.cancel()
        confirmLeaveDialog.dismiss()
        super.onDestroy()
    }

    /**
     * A stage that is Dismissible decides first; true means it has handled the back press.
     */
    override fun onBackPressed() {
        // A missing nav host or stage, a stage that is not Dismissible, or one whose canDismiss
        // returns false all fall through to the default back handling.
        val stage = currentStage()
        if (stage is Dismissible && stage.canDismiss()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The safe cast gives null when the extra is absent or holds something other than a Flow.
     */
    override fun getFlow(): Flow? = intent.getSerializableExtra(EXTRA_FLOW) as? Flow

    override fun getScreenName(): String = (currentStage() as? ScreenNamed)?.screenName ?: "idaas"

    // MARK: - Leaving the journey

    /**
     * Confirming leaves through a full logout, which clears the session and starts sign in again.
     */
    fun showLeaveDialog(message: String) {
        // The lambda runs only on confirm. It resolves the stage at that moment, so it navigates
        // from whichever stage is showing then and does nothing if there is none.
        confirmLeaveDialog.showConfirmLeave(this) {
            currentStage()?.let {
                NavHostFragment.findNavController(it).navigate(FlowNavDirections.fullLogout(Flow.FULL_LOGOUT))
            }
        }.setTitle(message)
    }

    fun dismissLeaveDialog() {
        confirmLeaveDialog.dismiss()
    }

    /**
     * Leaves the task as it is, so the same stage shows when the user comes back.
     */
    fun sendToBackground() {
        moveTaskToBack(true)
    }

    // MARK: - FlowCallbacks

    override fun onFlowStarted() = finishFlow()

    override fun onFlowFinished() = finishFlow()

    override fun getFlowData(): FlowData = flowData

    /**
     * The app reloads the user's data once the flow ends, since another user signed in.
     */
    override fun onSetupAccepted() {
        userUpdatedFlagRepository.markUserUpdated()
    }

    override fun startInstantLogin() = finishFlow()

    /**
     * Resets the journey: flowType returns to Start and the stored session tokens are cleared.
     */
    override fun clear() {
        flowData.flowType = FlowType.Start
        sessionTokens.clear()
    }

    // MARK: - LoadingView

    override fun showLoading() {
        // Cancels any delayed hide still pending, so an earlier hideLoading cannot remove the
        // overlay that was just shown.
        pendingHide?.dispose()
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Stages that wait on the network move the bar on by their share and show the tips; the
     * others show their own screen, so the overlay goes.
     */
    override fun updateStage(stage: LoginStage, animate: Boolean) {
        loadingView.indeterminate = !animate
        if (animate) {
            loadingView.advanceProgress(stage)
            loadingView.startTips()
        } else {
            hideLoading(0)
        }
    }

    override fun showMessage(message: String) {
        pendingHide?.dispose()
        loadingView.setMessage(message)
    }

    override fun hideLoading(delay: Int) {
        pendingHide?.dispose()
        // Each call replaces the previous timer, so only the latest request counts:
        // hideLoading(500) then hideLoading(0) hides after no delay, and a showLoading or
        // showMessage in between cancels the hide. The hide is moved onto the injected scheduler
        // because RxJava's timer fires on its own computation thread.
        pendingHide = Completable.timer(delay.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(scheduler)
            .subscribe { loadingView.hide() }
    }

    override fun onLoggedOut() {
        loadingView.reset()
    }

    // MARK: - Helpers

    private fun currentStage(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.idaas_nav_host)
            ?.childFragmentManager
            ?.primaryNavigationFragment

    private fun finishFlow() {
        // Tracking runs before flowType becomes Complete because trackFlowFinished reads the
        // SignIn or Join type the stages left; the result is set before finish so the caller
        // receives RESULT_OK.
        trackFlowFinished()
        flowData.flowType = FlowType.Complete
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun trackFlowFinished() {
        // Only sign-in and join are tracked. Sign-in configures the tracker with plan, application
        // and login method, and a PIN or biometric sign-in also logs the return-finished event;
        // every other type sends nothing.
        when (val type = flowData.flowType) {
            is FlowType.SignIn -> {
                analyticsEvents.tracker().configure(planType(), applicationType(type.flow), loginMethod(type.loginType))
                when (type.loginType) {
                    LoginType.PIN, LoginType.BIOMETRIC -> splunkLogger.logEvent(FlowEvent.LoginReturnFinished)
                    else -> Unit
                }
            }
            is FlowType.Join -> analyticsEvents.tracker().enableButton()
            else -> Unit
        }
    }

    /**
     * A missing summary or customer gives null, which falls to UNKNOWN, as does any account type
     * not listed.
     */
    private fun planType(): PlanType = when (userDataHelper.summary?.customer?.customerAccountType) {
        CustomerAccountType.CORVETTE_FREE -> PlanType.FREE
        CustomerAccountType.CORVETTE_PREMIUM, CustomerAccountType.PHOENIX -> PlanType.CE
        CustomerAccountType.CORVETTE_ID_PLUS -> PlanType.IDENTITY
        else -> PlanType.UNKNOWN
    }

    /**
     * Any other flow, such as FULL_LOGOUT, maps to UNKNOWN.
     */
    private fun applicationType(flow: Flow): ApplicationType = when (flow) {
        Flow.QUICK_LOGIN -> ApplicationType.QUICK
        Flow.INSTANT_LOGIN -> ApplicationType.INSTANT
        Flow.FULL_LOGIN -> ApplicationType.FULL
        else -> ApplicationType.UNKNOWN
    }

    /**
     * Lists every LoginType with no else, so a new login type will not compile until it is mapped
     * here.
     */
    private fun loginMethod(loginType: LoginType): LoginMethod = when (loginType) {
        LoginType.PIN -> LoginMethod.PIN
        LoginType.BIOMETRIC -> LoginMethod.BIOMETRICS
        LoginType.USERNAME -> LoginMethod.USERNAME
    }

    companion object {
        /**
         * createIntent writes the flow under this key and getFlow reads it back from the same key.
         */
        private const val EXTRA_FLOW = "flow"

        /**
         * The flow decides where the start stage routes; see StartPresenterImpl.
         */
        @JvmStatic
        fun createIntent(context: Context, flow: Flow): Intent =
            Intent(context, IdaasRootActivity::class.java).putExtra(EXTRA_FLOW, flow)
    }
}
