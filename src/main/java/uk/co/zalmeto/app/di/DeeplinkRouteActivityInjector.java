/*
 * Dagger Android injector for DeeplinkRouteActivity, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.main.DeeplinkRouteActivity;

public interface DeeplinkRouteActivityInjector extends AndroidInjector<DeeplinkRouteActivity> {
    interface Builder extends AndroidInjector.Factory<DeeplinkRouteActivity> {}
}
