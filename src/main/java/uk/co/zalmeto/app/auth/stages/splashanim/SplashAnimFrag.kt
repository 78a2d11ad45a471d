/*
 * Plays a frame animation on the logo while the splash screen is visible, then navigates to
 * onboarding after a two-second delay. onResume starts the animation and posts the delayed
 * navigation. onPause stops both, so leaving early cancels navigation until the next resume
 * restarts the full wait.
 */
package uk.co.zalmeto.app.auth.stages.splashanim

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.view.LoginStageFragment

class SplashAnimFrag : LoginStageFragment() {

    override fun getScreenName(): String = "splash_animation"

    private var logoView: ImageView? = null
    private var animation: AnimationDrawable? = null

    private val splashDelayMillis = 2000L
    private val handler = Handler()
    private val navigateRunnable = Runnable {
        navigateToOnboarding()
    }

    private fun stopAnimation() {
        animation?.stop()
    }

    private fun navigateToOnboarding() {
        NavHostFragment.findNavController(this).navigate(SplashActions.goToOnboardingAction())
    }

    private fun startAnimation(view: ImageView) {
        view.setBackgroundResource(R.drawable.anim_splash)
        // The cast assumes anim_splash is an AnimationDrawable. The reference is kept so that
        // onPause can stop it.
        animation = view.background as AnimationDrawable
        animation!!.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_splash_anim, container, false)
        // If the view is not an ImageView, the safe cast leaves logoView null, and onResume then
        // skips the animation.
        logoView = view.findViewById<View>(R.id.experian_logo) as? ImageView
        return view
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
        handler.removeCallbacks(navigateRunnable)
    }

    override fun onResume() {
        super.onResume()
        logoView?.let { startAnimation(it) }
        handler.postDelayed(navigateRunnable, splashDelayMillis)
    }
}
