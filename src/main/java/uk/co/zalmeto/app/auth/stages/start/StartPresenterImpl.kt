/*
 * Maps the requested flow to one navigator call and consults stored auth state only for the quick
 * and default routes.
 */
package uk.co.zalmeto.app.auth.stages.start

import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.data.Flow

class StartPresenterImpl(private val dataManager: AuthPreferences) : StartPresenter {

    /**
     * An encrypted PIN takes precedence over a plain PIN setup; with neither stored, the user is
     * sent to onboarding.
     */
    private fun routeDefault(delegate: StartNavigator) {
        when {
            dataManager.hasEncryptedPin() -> delegate.biometricLogin()
            dataManager.isPinSetup() -> delegate.fullLoginPin()
            else -> delegate.goToOnboarding()
        }
    }

    private fun routeQuick(delegate: StartNavigator) {
        when {
            dataManager.hasEncryptedPin() -> delegate.quickLoginBiometric()
            else -> delegate.quickLoginPin()
        }
    }

    /**
     * For example, QUICK_LOGIN with an encrypted PIN stored calls quickLoginBiometric; any flow
     * not listed, such as FULL_LOGIN, falls through to routeDefault.
     */
    override fun route(delegate: StartNavigator, startingFlow: Flow) {
        when (startingFlow) {
            Flow.INSTANT_LOGIN -> delegate.instantLogin()
            Flow.QUICK_LOGIN -> routeQuick(delegate)
            Flow.SETUP_FINGERPRINT -> delegate.setupFingerprint()
            Flow.CHANGE_PIN -> delegate.changePin()
            Flow.FULL_LOGOUT -> delegate.fullLogout()
            Flow.SESSION_LOGOUT -> delegate.sessionLogout()
            else -> routeDefault(delegate)
        }
    }
}
