/*
 * Declares the Dagger Android injector for CorvetteSetupFragment members, with a nested
 * AndroidInjector.Factory that Dagger uses to create that injector.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.setup.CorvetteSetupFragment;

public interface CorvetteSetupFragmentInjector extends AndroidInjector<CorvetteSetupFragment> {

    interface CorvetteSetupFragmentInjectorBuilder extends AndroidInjector.Factory<CorvetteSetupFragment> {
    }
}
