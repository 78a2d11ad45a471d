/*
 * Places a TermsAndConditionsPresenter on the fragment, which then returns it from getPresenter.
 */
package uk.co.zalmeto.app.vertical.terms_and_conditions;

/**
 * TermsAndConditionsFrag injector class.
 */
public final class TermsAndConditionsFragInjector {

    public static void injectPresenter(TermsAndConditionsFrag fragment, TermsAndConditionsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
