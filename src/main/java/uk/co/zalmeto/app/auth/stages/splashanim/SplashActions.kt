package uk.co.zalmeto.app.auth.stages.splashanim

import androidx.navigation.a
import androidx.navigation.p
import net.intellectsoft.experian.R

class SplashActions {
    companion object {
        /**
         * The returned action navigates using the goToOnboarding id.
         */
        fun goToOnboardingAction(): p =
                a(R.id.goToOnboarding)
    }
}
