package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

/**
 * Navigation targets reached from the terms interstitial step; each call builds a fresh
 * argument-free action.
 */
class TermsAndConditionsDirections {
    companion object {
        fun setupDestination(): NavDirections
                = ActionOnlyNavDirections(R.id.showSetup)
    }
}
