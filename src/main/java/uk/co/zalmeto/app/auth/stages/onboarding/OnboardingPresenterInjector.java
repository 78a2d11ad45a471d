/*
 * Static setters that write dependencies straight into OnboardingPresenter's package-visible
 * fields: setUtilsDependency stores the AnalyticsTracker in analytics, and setCorvetteClient
 * stores the SplunkLogger in splunk.
 */
package uk.co.zalmeto.app.auth.stages.onboarding;

import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class OnboardingPresenterInjector {
    public static void setUtilsDependency(OnboardingPresenter onboardingPresenter, AnalyticsTracker analyticsTracker) {
        onboardingPresenter.analytics = analyticsTracker;
    }

    public static void setCorvetteClient(OnboardingPresenter onboardingPresenter, SplunkLogger splunkLogger) {
        onboardingPresenter.splunk = splunkLogger;
    }
}
