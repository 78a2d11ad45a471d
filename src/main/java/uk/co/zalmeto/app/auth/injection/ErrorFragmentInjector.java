/*
 * Declares the Dagger Android injector for ErrorFragment members, plus a nested factory type that
 * Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.error.ErrorFragment;

public interface ErrorFragmentInjector extends AndroidInjector<ErrorFragment> {

    interface ErrorFragmentInjectorBuilder extends AndroidInjector.Factory<ErrorFragment> {
    }
}
