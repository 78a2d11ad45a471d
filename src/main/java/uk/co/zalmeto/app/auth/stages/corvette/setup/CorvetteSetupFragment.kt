/*
 * Setup screen that hands its injected presenter to the base fragment and turns presenter outcomes
 * into moves. Blocked and PIN-setup routes go through the nav controller, while success ends the
 * flow through the flow handler. Both the success and PIN routes clear the loading state first and
 * report acceptance only when the flag is set.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.stages.corvette.base.CorvetteBaseFragment
import uk.co.zalmeto.app.auth.stages.pin.PinMode
import uk.co.zalmeto.app.auth.view.LoginStage

class CorvetteSetupFragment : CorvetteBaseFragment<CorvetteSetupView, CorvetteSetupPresenter>(), CorvetteSetupView {

    override fun getStage() = LoginStage.CORVETTE_SETUP
    @Inject
    lateinit var corvetteSetupPresenter: CorvetteSetupPresenter
    @Inject
    lateinit var authData: AuthPreferences

    /**
     * Returns the injected instance, so injection must finish before the base class asks for the
     * presenter.
     */
    public override fun createPresenter(): CorvetteSetupPresenter {
        return corvetteSetupPresenter
    }

    override fun createView(): CorvetteSetupView = this

    override fun showBlocked() {
        findNavController().navigate(SetupDirections.blockedAction())
    }

    /**
     * Acceptance is reported before the finish call so the host sees it before the flow ends.
     */
    override fun onSetupSuccess(acceptTsAndCs: Boolean) {
        hideLoading()
        if (acceptTsAndCs)
            flowHandler.onSetupAccepted()
        flowHandler.onFlowFinished()
    }

    override fun navigateToPinSetup(acceptTsAndCs: Boolean, registration: Boolean) {
        hideLoading()
        if (acceptTsAndCs)
            flowHandler.onSetupAccepted()

        // Setup mode with no existing pin; only the registration flag comes from the caller.
        val action = SetupDirections.pinSetupAction(PinMode.SETUP, null,
                registration)

        findNavController().navigate(action)
    }

    /**
     * The message resource id is passed unchanged to the base class's destination handling.
     */
    override fun showError(message: Int) {
        navigateToDestination(message)
    }
}
