/*
 * Declares the Dagger Android injector for BlockedUserFragment members, with a nested
 * AndroidInjector.Factory that Dagger uses to create that injector.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.interstitial.BlockedUserFragment;

public interface BlockedUserFragmentInjector extends AndroidInjector<BlockedUserFragment> {

    interface BlockedUserFragmentInjectorBuilder extends AndroidInjector.Factory<BlockedUserFragment> {
    }
}
