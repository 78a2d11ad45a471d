/*
 * Dagger Android injector for TermsAndConditionsFrag, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.terms_and_conditions.TermsAndConditionsFrag;

public interface TermsFragInjector extends AndroidInjector<TermsAndConditionsFrag> {
    interface Builder extends AndroidInjector.Factory<TermsAndConditionsFrag> {}
}
