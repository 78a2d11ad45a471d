/*
 * Shows a block screen for a blocked user and gives two ways out. The first opens the credit
 * portal login page in a browser. The second fully logs out so another account can be used. Both
 * buttons log an analytics event first and then act. The browser is opened only when an app can
 * handle the intent; otherwise a toast explains the failure.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment
import uk.co.zalmeto.app.auth.view.ScreenNamed
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker

class BlockedUserFragment : LoginStageFragment(), ScreenNamed {

    /**
     * Nullable so the analytics logger can still be called if injection has not filled it.
     */
    @Inject @JvmField var tracker: AnalyticsTracker? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName() = "blocked_user"

    override fun getStage() = LoginStage.BLOCKED_USER_BLOCK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_blocked_user, container, false)
        val websiteLoginButton = view.findViewById<View>(R.id.button_login_using_website)!!
        websiteLoginButton.setOnClickListener {
            openWebsite()
        }
        val logoutMobileButton = view.findViewById<View>(R.id.button_use_different_account)!!
        logoutMobileButton.setOnClickListener {
            logoutToDifferentAccount()
        }
        return view
    }

    /**
     * Returns true only when at least one activity can handle the intent; a missing context or
     * package manager gives false.
     */
    private fun canHandleIntent(intent: Intent): Boolean {
        val packageManager = context?.packageManager
        val activities = packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities?.isEmpty() == false
    }

    private fun logoutToDifferentAccount() {
        // Logs the button press before navigating, so the event is recorded even though the screen
        // is left straight away.
        AuthEventLogger.logButtonPress(tracker, AuthEventLogger.Cta.DIFFERENT_ACCOUNT)
        NavHostFragment.findNavController(this).navigate(R.id.fullLogout)
    }

    private fun openWebsite() {
        AuthEventLogger.logButtonPress(tracker, AuthEventLogger.Cta.WEB)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.credit-portal.example/consumer/login.html?referrer=MobileApp"))
        // With no attached context nothing happens, not even the toast.
        context?.apply {
            if (canHandleIntent(browserIntent)) {
                // The qualified this is needed because this inside apply refers to the Context,
                // not the fragment that starts the activity.
                this@BlockedUserFragment.startActivity(browserIntent)
            } else {
                Toast.makeText(this, "Can't go to website at the moment, please try again later.", Toast.LENGTH_LONG).show()
            }
        }
    }
}
