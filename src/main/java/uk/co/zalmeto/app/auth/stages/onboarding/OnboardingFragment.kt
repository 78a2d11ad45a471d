/*
 * Runs the onboarding welcome step. onCreateView inflates the binding, hands it the injected
 * presenter and registers this fragment as the presenter's listener, so Join and Log in taps come
 * back as onCreateAccount or onLogin. Each of those writes a flow type into the shared flow data
 * and then navigates to the IDaaS destination. The presenter must be injected before onCreateView,
 * because it is dereferenced with !!, and it is unhooked again in onDestroyView. The status bar
 * takes a fixed color on attach and is set to light_blue when the view is destroyed.
 */
package uk.co.zalmeto.app.auth.stages.onboarding

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.utils.LoginType
import uk.co.zalmeto.app.auth.view.FlowType
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.binding.OnboardingStepBinding

/**
 * Onboarding stage: shows the welcome screen and routes Join or Log in to the IDaaS flow, setting
 * the matching flow type first.
 */
class OnboardingFragment : LoginStageFragment(), OnboardingPresenter.OnboardingListener
{
    override fun getStage() = LoginStage.ONBOARDING
    // The fallback equals the presenter's fixed flowId, so the screen name is "onboarding1"
    // whether or not the presenter is injected.
    override fun getScreenName(): String = presenter?.flowId ?: "onboarding1"

    @Inject
    @JvmField
    var presenter: OnboardingPresenter? = null

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        activity?.window?.apply {
            statusBarColor = Color.parseColor("#ff1d4f91")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        val binding = OnboardingStepBinding.inflate(inflater, container, false)
        // A non-null listener also makes the presenter log the step view and the Splunk welcome
        // screen, so each view creation logs once.
        presenter!!.setListener(this)
        binding.setPresenter(presenter)
        return binding.root
    }

    override fun onDestroyView()
    {
        activity?.let { activity ->
            val color = activity.resources.getColor(R.color.light_blue)
            activity.window.statusBarColor = color
        }

        super.onDestroyView()
        // Clearing the listener means presenter clicks after the view is gone log their event but
        // reach no fragment.
        presenter!!.setListener(null)
    }

    override fun onCreateAccount()
    {
        // The Join flow type is set before navigating so it is already in place when the IDaaS
        // screen starts.
        flowHandler.getFlowData().flowType = FlowType.Join
        // Only the Join path passes idaasRegistration = true; onLogin relies on the default of
        // false.
        NavHostFragment.findNavController(this).navigate(
            StartupDirections.toStartupToIdaas(idaasRegistration = true)
        )
    }

    override fun onLogin()
    {
        flowHandler.getFlowData().flowType = FlowType.SignIn(Flow.FULL_LOGIN, LoginType.USERNAME)
        NavHostFragment.findNavController(this).navigate(
            StartupDirections.toStartupToIdaas()
        )
    }
}
