/*
 * Dagger Android injector for ErrorDialogNavigationFragment, paired with a nested factory
 * interface that creates the injector.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.error.ErrorDialogNavigationFragment;

public interface ErrorDialogFragInjector extends AndroidInjector<ErrorDialogNavigationFragment> {
    interface Builder extends AndroidInjector.Factory<ErrorDialogNavigationFragment> {
    }
}
