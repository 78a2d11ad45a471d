/*
 * Writes the given OnboardingPresenter straight into OnboardingFragment's package-visible
 * presenter field, with no checks, as a static field-injection setter.
 */
package uk.co.zalmeto.app.auth.stages.onboarding;

public final class OnboardingFragmentInjector {
    public static void setPresenter(OnboardingFragment onboardingFragment, OnboardingPresenter presenter) {
        onboardingFragment.presenter = presenter;
    }
}
