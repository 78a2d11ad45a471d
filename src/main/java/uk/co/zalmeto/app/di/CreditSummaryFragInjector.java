/*
 * Dagger Android injector for CreditSummaryFrag, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.summary.CreditSummaryFrag;

public interface CreditSummaryFragInjector extends AndroidInjector<CreditSummaryFrag> {
    interface Builder extends AndroidInjector.Factory<CreditSummaryFrag> {}
}
