/*
 * Supplies the navigation action from the splash screen to onboarding, as an action-only direction
 * with no arguments.
 */
package uk.co.zalmeto.app.auth.stages.splashanim

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class SplashActions {
    companion object {
        fun goToOnboardingAction(): NavDirections =
                ActionOnlyNavDirections(R.id.goToOnboarding)
    }
}
