/*
 * Decisioning screen of the login flow, which acts as its own navigator view. createPresenter
 * feeds the bundle's credentials, web view output and registration flag to the injected presenter,
 * and each navigate method hands a direction object to the navigation controller. Errors are
 * routed to navigateToDestination with the received code.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uk.co.zalmeto.app.auth.stages.corvette.base.CorvetteBaseFragment
import uk.co.zalmeto.app.auth.view.LoginStage

class CorvetteDecisioningFragment : CorvetteBaseFragment<CorvetteDecisioningNavigator, CorvetteDecisioningPresenter>(), CorvetteDecisioningNavigator {

    @Inject
    lateinit var corvetteDecisioningPresenter: CorvetteDecisioningPresenter

    override fun getStage() = LoginStage.CORVETTE_DECISIONING

    override fun showError(errorText: Int) {
        navigateToDestination(errorText)
    }

    override fun navigateToSetup() {
        findNavController().navigate(CorvetteDecisioningFragmentDirections.Actions.showSetup())
    }

    override fun navigateToDuplicate() {
        findNavController().navigate(CorvetteDecisioningFragmentDirections.Actions.showDuplicate())
    }

    override fun navigateToTerms(showTerms: Boolean, showMarketing: Boolean) {
        findNavController().navigate(CorvetteDecisioningFragmentDirections.Actions.showTerms(showTerms, showMarketing))
    }

    override fun navigateToAgeRestriction() {
        findNavController().navigate(CorvetteDecisioningFragmentDirections.Actions.showAgeRestriction())
    }

    override fun createView(): CorvetteDecisioningNavigator = asView()

    /**
     * The presenter field must be injected before the base class calls this from onCreateView, or
     * the lateinit access throws. fromBundle throws when any required argument is missing or null,
     * and a null bundle skips storing.
     */
    override fun createPresenter(): CorvetteDecisioningPresenter {
        arguments?.let { args ->
            val safeArgs = CorvetteDecisioningFragmentArgs.fromBundle(args)
            corvetteDecisioningPresenter.storeResult(safeArgs.corvetteIdaasCredentials, safeArgs.webViewOutput, safeArgs.registration)
        }
        return corvetteDecisioningPresenter
    }

    override fun getScreenName(): String {
        return "decisioning_fragment"
    }

    fun asView(): CorvetteDecisioningNavigator = this
}
