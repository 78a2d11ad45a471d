/*
 * Sets a presenter's source field, which getPresenter later returns. A second call replaces the
 * first value.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

/**
 * TermsAndConditionsPresenter injector class.
 */
public final class TermsAndConditionsPresenterInjector {

    public static void injectSource(TermsAndConditionsPresenter presenter, TermsAndConditionsSource termsAndConditionsSource) {
        presenter.source = termsAndConditionsSource;
    }
}
