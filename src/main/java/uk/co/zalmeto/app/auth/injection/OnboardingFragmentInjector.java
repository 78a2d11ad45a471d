/*
 * Declares the Dagger Android injector for OnboardingFragment members, plus a nested factory type
 * that Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingFragment;

public interface OnboardingFragmentInjector extends AndroidInjector<OnboardingFragment> {

    interface OnboardingFragmentInjectorBuilder extends AndroidInjector.Factory<OnboardingFragment> {
    }

}
