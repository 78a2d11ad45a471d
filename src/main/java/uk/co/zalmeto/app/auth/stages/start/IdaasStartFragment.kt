/*
 * Decides, each time the screen resumes, which auth stage to open, and sends the user there. On
 * resume the fragment asks the injected presenter to route using the flow reported by the host
 * activity, and falls back to a full login when none is known. The presenter then calls back one
 * of the navigator methods here. Each navigator method first records the matching flow type in the
 * shared flow data and then navigates through a StartDirections action. The exception is instant
 * login, which is handed straight to flowHandler.
 */
package uk.co.zalmeto.app.auth.stages.start

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode
import uk.co.zalmeto.app.auth.stages.pin.PinMode
import uk.co.zalmeto.app.auth.utils.FlowProvider
import uk.co.zalmeto.app.auth.utils.LoginType
import uk.co.zalmeto.app.auth.view.FlowType
import uk.co.zalmeto.app.auth.view.LoginStageFragment

class IdaasStartFragment : LoginStageFragment(), StartNavigator {

    /**
     * This must be injected before onResume runs, because route is called there on the lateinit
     * field.
     */
    @Inject
    lateinit var presenter: StartPresenter

    override fun getScreenName(): String = "idaas_start"
    /**
     * The host activity, used as the flow source; it is set on attach and cleared on detach, so it
     * is null outside that window.
     */
    private var listener: FlowProvider? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_idaas_start, container, false)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement FlowProvider, so every
        // host of this fragment must implement it.
        listener = context as FlowProvider
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        listener = activity as FlowProvider
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen routes again; a null listener
        // and a null flow both give FULL_LOGIN.
        presenter.route(this, listener?.getFlow() ?: Flow.FULL_LOGIN)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun goToOnboarding() {
        flowHandler.getFlowData().flowType = FlowType.Start
        findNavController().navigate(StartDirections.onboardingDestination())
    }

    override fun biometricLogin() {
        // The flow type is set before navigating, so the host sees it before the next stage
        // starts.
        flowHandler.getFlowData().flowType = FlowType.SignIn(Flow.FULL_LOGIN, LoginType.BIOMETRIC)
        navigateToFingerprint(FingerprintMode.LOGIN)
    }

    override fun fullLoginPin() {
        flowHandler.getFlowData().flowType = FlowType.SignIn(Flow.FULL_LOGIN, LoginType.PIN)
        navigateToPin(PinMode.FULL_LOGIN)
    }

    override fun changePin() {
        // Start, not SignIn, is recorded for PIN change, fingerprint setup and the logouts, so
        // only the login branches carry a Flow and a LoginType.
        flowHandler.getFlowData().flowType = FlowType.Start
        navigateToPin(PinMode.CHANGE_PIN)
    }

    override fun setupFingerprint() {
        flowHandler.getFlowData().flowType = FlowType.Start
        navigateToPin(PinMode.SETUP_FINGERPRINT)
    }

    override fun quickLoginPin() {
        flowHandler.getFlowData().flowType = FlowType.SignIn(Flow.QUICK_LOGIN, LoginType.PIN)
        navigateToPin(PinMode.QUICK_LOGIN)
    }

    override fun fullLogout() {
        flowHandler.getFlowData().flowType = FlowType.Start
        findNavController().navigate(StartDirections.logoutDestination())
    }

    override fun quickLoginBiometric() {
        flowHandler.getFlowData().flowType = FlowType.SignIn(Flow.QUICK_LOGIN, LoginType.BIOMETRIC)
        navigateToFingerprint(FingerprintMode.QUICK_LOGIN)
    }

    override fun sessionLogout() {
        flowHandler.getFlowData().flowType = FlowType.Start
        findNavController().navigate(StartDirections.sessionLogoutDestination())
    }

    override fun instantLogin() {
        flowHandler.startInstantLogin()
    }

    private fun navigateToFingerprint(mode: FingerprintMode) {
        findNavController().navigate(StartDirections.startBiometricDestination(mode, "", false))
    }

    private fun navigateToPin(mode: PinMode) {
        findNavController().navigate(StartDirections.startPinDestination(mode, null, false))
    }
}
