/*
 * Dagger Android injector for NonInteractiveFragment, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.utils.NonInteractiveFragment;

public interface NonInteractiveFragInjector extends AndroidInjector<NonInteractiveFragment> {
    interface Builder extends AndroidInjector.Factory<NonInteractiveFragment> {}
}
