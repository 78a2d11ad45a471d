/*
 * Dagger Android injector for CardPaymentsFormFragment, whose nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentsFormFragment;

public interface CardPaymentsFormComponent extends AndroidInjector<CardPaymentsFormFragment> {

    interface Builder extends AndroidInjector.Factory<CardPaymentsFormFragment> {}
}
