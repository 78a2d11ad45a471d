/*
 * Works out where the login flow goes once the web login step has finished. storeResult puts the
 * web view output into the shared login data, and each view attach reads it back. If a session ID
 * is present, the presenter stores it as the endpoint tenant, fetches the customer and routes on
 * the login status. Without a session ID, only the age-check status routes anywhere, and every
 * other case shows an error. The one fetch subscription is disposed when the view detaches.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteLoginStatus
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData
import uk.co.zalmeto.app.auth.stages.corvette.base.CorvettePresenter
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.customerdetails.model.MoiState
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class CorvetteDecisioningPresenter @Inject constructor() : CorvettePresenter<CorvetteDecisioningNavigator>() {

    @Inject lateinit var corvetteConfig: EndpointConfig
    @Inject lateinit var corvetteSharedLoginData: CorvetteSharedLoginData
    @Inject lateinit var model: CustomerDetailsSource
    @Inject lateinit var splunk: SplunkLogger

    /**
     * Holds the customer fetch that is in flight so onViewDetached can dispose it and stop
     * callbacks after the view has gone.
     */
    private var subscription: Disposable? = null

    /**
     * firstTime is ignored, so each re-attach runs the decision again and starts a new fetch.
     */
    override fun onViewAttached(firstTime: Boolean) {
        processSessionState()
    }

    override fun onViewDetached() {
        subscription?.dispose()
    }

    private fun processSessionState() {
        val sessionId = corvetteSharedLoginData.corvetteWebViewOutput?.corvetteCredentials?.sessionID
        val status = CorvetteLoginStatus.fromValue(corvetteSharedLoginData.corvetteWebViewOutput?.status)

        // An empty session ID counts the same as a missing one, so neither starts a fetch.
        if (!sessionId.isNullOrEmpty()) {
            view?.showLoading("Compiling your information")
            // The tenant is set before subscribeToCustomer, so it is already in place when the
            // fetch starts.
            corvetteConfig.tenant = sessionId
            subscribeToCustomer()
        } else {
            // With no session, age check is the only status that navigates; every other status,
            // including an unreadable one, shows error -4.
            if (status == CorvetteLoginStatus.STATUS_AGE_CHECK) {
                navigateToAgeCheck()
            } else {
                view?.showError(-4)
            }
        }
    }

    private fun subscribeToCustomer() {
        // The result goes to processStatus and any error goes to handleFailure; the disposable
        // replaces the one that was disposed on the last detach.
        subscription = model.fetchCustomer().subscribe(::processStatus, ::handleFailure)
    }

    private fun processStatus(customer: FullCustomer) {
        corvetteSharedLoginData.fullCustomer = customer
        // The status comes again from the stored web view output and not from the fetched
        // customer, which is only saved for later stages.
        val status = CorvetteLoginStatus.fromValue(corvetteSharedLoginData.corvetteWebViewOutput?.status)

        // The else branch catches every status not listed, so an unknown status shows the same
        // generic error as STATUS_OTHER.
        when (status) {
            CorvetteLoginStatus.STATUS_LOGIN_SUBSCRIPTION,
                CorvetteLoginStatus.STATUS_LOGIN_OFFER ->
                    handleLoginOfferStatus(customer, status)

            CorvetteLoginStatus.STATUS_DUP_USER -> navigateToDuplicateUser()
            CorvetteLoginStatus.STATUS_OTHER -> showError()
            CorvetteLoginStatus.STATUS_AGE_CHECK -> navigateToAgeCheck()
            else -> showError()
        }
    }

    private fun handleLoginOfferStatus(customer: FullCustomer, status: CorvetteLoginStatus?) {
        val webViewOutput = corvetteSharedLoginData.corvetteWebViewOutput
        // Missing web view output or terms info counts as terms not requiring acceptance.
        val requiresTsAndCs = webViewOutput?.termsAndConditionsInfo?.termsRequireAcceptance() ?: false
        val moiNotSet = customer.moi == MoiState.not_set

        // Subscription always goes to setup. An offer goes to setup only if no terms need
        // accepting and MOI is set. For example, an offer with terms required and MOI set calls
        // navigateToTerms(true, false). The setup path does not hide the loading indicator.
        if (status != CorvetteLoginStatus.STATUS_LOGIN_OFFER || (!requiresTsAndCs && !moiNotSet)) {
            view?.navigateToSetup()
        } else {
            view?.hideLoading()
            view?.navigateToTerms(requiresTsAndCs, moiNotSet)
        }
    }

    /**
     * Each failure is logged locally and to the remote logger before the error screen is chosen:
     * IOException shows -7, anything else shows the generic error.
     */
    private fun handleFailure(error: Throwable) {
        timber.log.Timber.e(error, "Network failure")
        splunk.logError(error, ErrorCategory.CorvetteSetup)

        if (error is IOException) {
            view?.showError(-7)
        } else {
            showError()
        }
    }

    private fun navigateToAgeCheck() {
        view?.hideLoading()
        view?.navigateToAgeRestriction()
    }

    private fun navigateToDuplicateUser() {
        view?.hideLoading()
        view?.navigateToDuplicate()
    }

    /**
     * Writes the three shared fields that processSessionState and handleLoginOfferStatus later
     * read.
     */
    fun storeResult(corvetteIdaasCredentials: CorvetteIdaasCredentials, corvetteWebViewOutput: CorvetteWebViewOutput, isRegistration: Boolean) {
        corvetteSharedLoginData.idaasCredentials = corvetteIdaasCredentials
        corvetteSharedLoginData.corvetteWebViewOutput = corvetteWebViewOutput
        corvetteSharedLoginData.isRegistration = isRegistration
    }
}
