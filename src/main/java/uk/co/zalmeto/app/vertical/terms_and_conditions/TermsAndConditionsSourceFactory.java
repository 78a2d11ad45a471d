/*
 * Both get() and create() return a new TermsAndConditionsSource. Neither sets apiService, so it
 * stays null until it is injected separately.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

import dagger.internal.Factory;

/**
 * Factory class of the TermsAndConditionsSource.
 */
public final class TermsAndConditionsSourceFactory implements Factory<TermsAndConditionsSource> {
    @Override
    public TermsAndConditionsSource get() {
        return new TermsAndConditionsSource();
    }

    public static TermsAndConditionsSource create() {
        return new TermsAndConditionsSource();
    }
}
