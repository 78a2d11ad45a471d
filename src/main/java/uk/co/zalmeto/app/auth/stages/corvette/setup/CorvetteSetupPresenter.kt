/*
 * Runs the final setup step after the Corvette web login. When the view attaches, it reads the
 * shared login data and then acts on the returned login status. It either sends an onboarding
 * request that accepts terms and fulfils, fetching brand app data on success, or it fetches that
 * app data directly. The app data either marks the user as blocked or is saved into the user and
 * token stores, and the view then goes to PIN setup or is told setup succeeded. One disposable
 * field holds whichever network subscription is in flight, and it is disposed when the view
 * detaches.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import android.annotation.SuppressLint
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.IOException
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.data.SessionTokens
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteAction
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteLoginStatus
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData
import uk.co.zalmeto.app.auth.stages.corvette.base.CorvettePresenter
import uk.co.zalmeto.app.auth.utils.KeyValueStore
import uk.co.zalmeto.app.data.AppData
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.preferences.PreferencesStore
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.FlowEvent
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.customerdetails.mapper.mapCustomer
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.customerdetails.model.MoiState
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingAction
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingResponse

class CorvetteSetupPresenter @Inject constructor() : CorvettePresenter<CorvetteSetupView>() {

    @Inject
    lateinit var model: OnboardingService
    @Inject
    lateinit var appStartModel: BrandDataSource
    @Inject
    lateinit var authUtils: KeyValueStore
    @Inject
    lateinit var splunk: SplunkLogger
    @Inject
    lateinit var corvetteConfig: EndpointConfig
    @Inject
    lateinit var idaasCredentialsHolder: SessionTokens

    @Inject
    lateinit var corvetteSharedLoginData: CorvetteSharedLoginData
    @Inject
    lateinit var userDataHelper: UserDataHelper
    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var dataManager: AuthPreferences
    @Inject
    lateinit var storageHelper: PreferencesStore

    /**
     * Set only by loadSharedLoginData; when the shared value was null the field stays unset, and
     * Kotlin throws on any later read.
     */
    private lateinit var idaasCredentials: CorvetteIdaasCredentials
    private lateinit var onboardingRequest: OnboardingRequest
    private lateinit var fullCustomer: FullCustomer

    /**
     * Each network call overwrites this, so only the subscription started last is kept and later
     * disposed.
     */
    private var disposable: Disposable? = null

    /**
     * Taken from onViewAttached and copied onto the request each time sendOnboardingRequest runs.
     */
    private var checkIfAlreadyDone = false
    private var isRegistration = false

    /**
     * Each missing value is logged and shown as an error, but the method carries on to the next
     * field; onboardingRequest is taken as it is.
     */
    private fun loadSharedLoginData() {
        corvetteSharedLoginData.fullCustomer?.let {
            fullCustomer = it
        } ?: reportSetupError("Null customer passed in to Corvette setup stage")

        corvetteSharedLoginData.isRegistration?.let {
            isRegistration = it
        } ?: reportSetupError("Null registration flag passed in to Corvette setup stage")

        corvetteSharedLoginData.idaasCredentials?.let {
            idaasCredentials = it
        } ?: reportSetupError("Null IDaaS credentials passed in to Corvette setup stage")

        onboardingRequest = corvetteSharedLoginData.onboardingRequest
    }

    /**
     * Chooses the next screen by whether a PIN is already set up; userChanged from saveLoginData
     * goes to both screens, and the registration flag only to PIN setup.
     */
    private fun navigateAfterLogin(userChanged: Boolean) {
        if (dataManager.isPinSetup) {
            view?.onSetupSuccess(userChanged)
        } else {
            view?.navigateToPinSetup(userChanged, isRegistration)
        }
    }

    /**
     * Used when the fetched app data marks the user as blocked: loading is swapped for the blocked
     * state and no login data is saved.
     */
    private fun finishSetup() {
        view?.apply {
            hideLoading()
            showBlocked()
        }
    }

    @SuppressLint("CheckResult")
    private fun handleLoginResult(appStartData: AppData) {
        val userChanged = saveLoginData(appStartData)

        view?.apply {
            showLoading("Login complete")
        }
        navigateAfterLogin(userChanged)
    }

    /**
     * Shared failure path: logs locally and to splunk under the setup category, then shows the
     * generic error.
     */
    private fun reportSetupError(message: String) {
        timber.log.Timber.e(message)
        splunk.logError(message, ErrorCategory.CorvetteSetup)
        showError()
    }

    /**
     * Used for offer and duplicate-user logins, where onboarding must complete before app data is
     * fetched.
     */
    private fun submitOnboarding() {
        view?.showLoading("Compiling your information")

        onboardingRequest.apply {
            addAction(OnboardingAction(CorvetteAction.ACCEPT_TS_AND_CS_ACTION.value, null))
            addAction(OnboardingAction(CorvetteAction.FULFILL_ACTION.value, null))
        }
        sendOnboardingRequest()
    }

    /**
     * Fetches app data for the configured service name and switches to mainScheduler before any
     * view call; the result either blocks the user or goes to handleLoginResult.
     */
    private fun loadAppStartData() {
        view?.showLoading("Compiling your information")

        val brand = corvetteConfig.serviceName
        disposable = appStartModel
                .fetchBrandAppData(brand)
                .observeOn(mainScheduler)
                .subscribe(
                        Consumer {
                            val isBlocked = it.isBlocked

                            if (isBlocked) {
                                finishSetup()
                            } else if (!isBlocked) {
                                handleLoginResult(it)
                            }
                        },
                        ErrorHandlerConsumer { handleNetworkError(it) }
                )
    }

    /**
     * An IOException leads to showError with -7 on the view, and any other error falls back to the
     * generic showError.
     */
    private fun handleNetworkError(error: Throwable) {
        timber.log.Timber.e(error, "Network failure")
        splunk.logException(error, ErrorCategory.CorvetteSetup)

        if (error is IOException) {
            view?.showError(-7)
        } else {
            showError()
        }
    }

    private fun reportOnboardingFailure(response: OnboardingResponse) {
        reportSetupError("Onboarding failed, response :$response")
    }

    /**
     * The flag is copied just before sending, so the value from the latest attach is used. A
     * successful response moves on to loadAppStartData, and a failed one is reported with the
     * whole response in the message.
     */
    private fun sendOnboardingRequest() {
        onboardingRequest.apply {
            checkIfAlreadyDone = this@CorvetteSetupPresenter.checkIfAlreadyDone
        }

        disposable = model
                .requestOnboarding(onboardingRequest)
                .observeOn(mainScheduler)
                .subscribe(
                        Consumer {
                            val isSuccessful = it.succeeded

                            if (isSuccessful) {
                                loadAppStartData()
                            } else if (!isSuccessful) {
                                reportOnboardingFailure(it)
                            }
                        },
                        ErrorHandlerConsumer { handleNetworkError(it) }
                )
    }

    /**
     * Returns true if the customer id, capabilities or account type differ from what
     * userDataHelper held. For example, the same id and capabilities with a new account type still
     * gives true, and with no stored customer any non-null id differs from null.
     */
    private fun saveLoginData(appStartData: AppData): Boolean {
        splunk.logEvent(FlowEvent.LoginCorvetteUserChecksFinished)

        val customer = mapCustomer(fullCustomer)

        // Compared against the previously stored user data before it is overwritten below
        val userChanged = customer.customerId != userDataHelper.customer?.customerId ||
                appStartData.capabilities != userDataHelper.capabilities ||
                appStartData.summary.customer.customerAccountType != userDataHelper.summary?.customer?.customerAccountType

        userDataHelper.apply {
            this.customer = customer
            isMoi = fullCustomer.moi == MoiState.set_and_true
            analytics = appStartData.analytics
            capabilities = appStartData.capabilities
            summary = appStartData.summary
            contactReasons = appStartData.contactReasons
        }

        // Tokens are copied into the holder only for the Idaas subtype; other credential kinds
        // leave it untouched.
        idaasCredentials.apply {
            if (this is CorvetteIdaasCredentials.Idaas) {
                idaasCredentialsHolder.accessToken = accessToken
                idaasCredentialsHolder.refreshToken = tokenType
            }
        }

        // Persists whether this login came through registration.
        storageHelper.putBoolean("reg_via_app", isRegistration)
        return userChanged
    }

    /**
     * Offer and duplicate-user statuses need onboarding first, and a subscription status goes
     * straight to the app data. Every other status is reported as an error with its value.
     */
    private fun startSetup() {
        view?.showLoading("Compiling your information")

        loadSharedLoginData()

        when (val status = CorvetteLoginStatus.fromValue(corvetteSharedLoginData.corvetteWebViewOutput?.status)) {
            CorvetteLoginStatus.STATUS_LOGIN_OFFER, CorvetteLoginStatus.STATUS_DUP_USER -> submitOnboarding()
            CorvetteLoginStatus.STATUS_LOGIN_SUBSCRIPTION -> loadAppStartData()
            else -> reportSetupError("Invalid status ${status.value} passed in to Corvette setup stage")
        }
    }

    override fun onViewAttached(alreadyRegistered: Boolean) {
        checkIfAlreadyDone = alreadyRegistered
        startSetup()
    }

    /**
     * Only the subscription stored last is disposed, and the presenter's fields remain, so a later
     * attach restarts setup from the shared data.
     */
    override fun onViewDetached() {
        disposable?.dispose()
    }
}
