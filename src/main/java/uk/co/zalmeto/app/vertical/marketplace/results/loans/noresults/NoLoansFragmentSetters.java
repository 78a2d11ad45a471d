/*
 * Static helpers that each write one dependency into a NoLoansFragment field: the feature flags,
 * the logger or the view model.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.noresults;

import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

/**
 * Field injection helpers for {@link NoLoansFragment}.
 */
public final class NoLoansFragmentSetters {
    /**
     * Each call replaces the field's current value, so the last call wins, and no value is checked
     * for null.
     */
    public static void setSessionStore(NoLoansFragment fragment,
                                    FeatureFlagProvider featureFlags) {
        fragment.featureFlags = featureFlags;
    }

    public static void setNoLoansModel(NoLoansFragment fragment,
                                       SplunkLogger splunkLogger) {
        fragment.splunk = splunkLogger;
    }

    public static void setNoLoansListener(NoLoansFragment fragment,
                                          NoLoansViewModel noLoansModel) {
        fragment.viewModel = noLoansModel;
    }
}
