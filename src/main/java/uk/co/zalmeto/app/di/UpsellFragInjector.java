/*
 * Dagger Android injector for UpsellContext, paired with a nested factory interface that creates
 * it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellContext;

public interface UpsellFragInjector extends AndroidInjector<UpsellContext> {
    interface Builder extends AndroidInjector.Factory<UpsellContext> {}
}
