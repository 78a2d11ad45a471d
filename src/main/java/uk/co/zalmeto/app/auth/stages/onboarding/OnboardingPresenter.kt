/*
 * Supplies the fixed onboarding texts to the data binding and turns Join and Log in clicks into an
 * analytics event followed by a listener callback. The listener is kept in a WeakCallbackHolder,
 * and callbacks go through ifPresent with shared singleton callback objects. When no listener is
 * set, a click still logs its event but the ?. call skips the callback. Setting a non-null
 * listener logs the step view and a Splunk screen event; passing null clears the holder without
 * logging.
 */
package uk.co.zalmeto.app.auth.stages.onboarding

import javax.inject.Inject
import uk.co.zalmeto.app.auth.utils.WeakCallbackHolder
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker
import uk.co.zalmeto.corvettesdk.flow.FlowScreen
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

class OnboardingPresenter
@Inject
constructor()
{
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var splunk: SplunkLogger

    private var listener: WeakCallbackHolder<OnboardingListener>? = null
    val scoreText = "The average Experian\nCredit Score is 774"
    val questionText = "What's yours?"
    val joinText = "Join now for free"
    val loginText = "Log in"

    // Always "onboarding1"; the fragment also uses it as its screen name.
    val flowId: String
        get() = "onboarding1"

    private fun trackScreenView() = AuthEventLogger.logOnboardingLogIn(analytics, flowId)

    private fun trackStep() = AuthEventLogger.logOnboardingView(analytics, 1)

    private fun trackLoginTap() = AuthEventLogger.logOnboardingSignUp(analytics, flowId)

    fun onJoinClicked()
    {
        // Join is logged as the onboarding sign-up event with this flow id.
        trackLoginTap()
        listener?.ifPresent(CreateAccountCallback.INSTANCE)
    }

    fun onLoginClicked()
    {
        // Log in is logged as the onboarding log-in event with this flow id.
        trackScreenView()
        listener?.ifPresent(LoginCallback.INSTANCE)
    }

    fun setListener(listener: OnboardingListener?)
    {
        if (listener != null)
        {
            trackStep()
            splunk.logScreen(FlowScreen.OutOfSessionWelcome)
        }

        // Each call builds a new holder, so a second non-null listener replaces the first and logs
        // the step view again.
        this.listener = if (listener == null) null else WeakCallbackHolder<OnboardingListener>(listener)
    }

    interface OnboardingListener
    {
        fun onCreateAccount()
        fun onLogin()
    }

    // Holds no state, so one shared INSTANCE serves every Join click.
    private class CreateAccountCallback : WeakCallbackHolder.Callback<OnboardingListener>
    {
        override fun accept(t: OnboardingListener) = t.onCreateAccount()

        companion object
        {
            val INSTANCE = CreateAccountCallback()
        }
    }

    // Holds no state, so one shared INSTANCE serves every Log in click.
    private class LoginCallback : WeakCallbackHolder.Callback<OnboardingListener>
    {
        override fun accept(t: OnboardingListener) = t.onLogin()

        companion object
        {
            val INSTANCE = LoginCallback()
        }
    }
}
