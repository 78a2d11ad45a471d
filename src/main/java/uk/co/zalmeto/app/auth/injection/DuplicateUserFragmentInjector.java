/*
 * Declares the Dagger Android injector for DuplicateUserFragment members, with a nested
 * AndroidInjector.Factory that Dagger uses to create that injector.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.interstitial.DuplicateUserFragment;

public interface DuplicateUserFragmentInjector extends AndroidInjector<DuplicateUserFragment> {

    interface DuplicateUserFragmentInjectorBuilder extends AndroidInjector.Factory<DuplicateUserFragment> {
    }
}
