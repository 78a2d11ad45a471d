/*
 * Shows a screen for a duplicate user. Continue marks the shared onboarding request as Active and
 * then goes on to setup. Login again restarts the flow with the default full-logout flow. The
 * injected updater is the only link to shared login data.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment

class DuplicateUserFragment : LoginStageFragment() {
    /**
     * Updates the Corvette customer state when user clicks continue.
     */
    @Inject lateinit var presenter: OnboardingStateUpdater

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String? {
        return "duplicate_user"
    }

    override fun getStage(): LoginStage? {
        return LoginStage.DUPLICATE_ACCOUNT_BLOCK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_dup_user, container, false)
        val continueButton = view.findViewById<View>(R.id.button_continue)!!
        // The Active state action is added before navigating, so the setup stage already sees it
        // in the shared onboarding request.
        continueButton.setOnClickListener { _ ->
            presenter.markActive()
            findNavController().navigate(InterstitialDirections.createShowSetup())
        }
        val loginAgainButton = view.findViewById<View>(R.id.button_login_again)!!
        // createRestart is called without an argument, so the restart carries Flow.FULL_LOGOUT.
        loginAgainButton.setOnClickListener { _ -> findNavController().navigate(InterstitialDirections.createRestart()) }
        return view
    }
}
