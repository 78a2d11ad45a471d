/*
 * Shows a block screen for users who fail the age check. Its only action is a logout button, which
 * navigates to the full-logout destination. It reports its screen name and login stage to the base
 * fragment.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.LoginStageFragment

class AgeRestrictionFragment : LoginStageFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName(): String? {
        return "age_restriction"
    }

    override fun getStage(): LoginStage? {
        return LoginStage.AGE_RESTRICTION_BLOCK
    }

    /**
     * Inflates the age restriction layout and wires up the logout button. The button goes straight
     * to the fullLogout navigation action and records no analytics event.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_age_restriction, container, false)
        // The !! throws if the layout has no logout button, so the view is never created without
        // one.
        val logoutButton = view.findViewById<View>(R.id.button_logout)!!
        logoutButton.setOnClickListener { NavHostFragment.findNavController(this).navigate(R.id.fullLogout) }
        return view
    }
}
