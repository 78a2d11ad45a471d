/*
 * Both get() and create() build a new TermsAndConditionsPresenter on each call. The source field
 * is left null until TermsAndConditionsPresenterInjector sets it.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

import dagger.internal.Factory;

/**
 * TermsAndConditionsPresenter factory.
 */
public final class TermsAndConditionsPresenterFactory implements Factory<TermsAndConditionsPresenter> {
    @Override
    public TermsAndConditionsPresenter get() {
        return new TermsAndConditionsPresenter();
    }

    public static TermsAndConditionsPresenter create() {
        return new TermsAndConditionsPresenter();
    }
}
