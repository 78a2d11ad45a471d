/*
 * Declares the Dagger Android injector for LogoutFragment members, plus a nested factory type that
 * Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.logout.LogoutFragment;

public interface LogoutFragmentInjector extends AndroidInjector<LogoutFragment> {

    interface LogoutFragmentInjectorBuilder extends AndroidInjector.Factory<LogoutFragment> {
    }
}
