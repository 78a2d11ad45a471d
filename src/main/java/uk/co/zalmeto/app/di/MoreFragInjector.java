/*
 * Dagger Android injector for MoreFrag, with a nested factory interface.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.more.MoreFrag;

public interface MoreFragInjector extends AndroidInjector<MoreFrag> {
    interface Builder extends AndroidInjector.Factory<MoreFrag> {}
}
