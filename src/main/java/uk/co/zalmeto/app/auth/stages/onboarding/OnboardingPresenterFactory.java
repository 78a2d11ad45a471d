/*
 * Dagger Factory that builds a new OnboardingPresenter on every get() call through its no-argument
 * constructor, with no providers and no cached instance.
 */
package uk.co.zalmeto.app.auth.stages.onboarding;

import dagger.internal.Factory;

public final class OnboardingPresenterFactory implements Factory<OnboardingPresenter> {
    @Override
    public OnboardingPresenter get() {
        return newInstance();
    }

    public static OnboardingPresenter newInstance() {
        return new OnboardingPresenter();
    }
}
