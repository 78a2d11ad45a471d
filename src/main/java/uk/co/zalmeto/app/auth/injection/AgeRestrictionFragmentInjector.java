/*
 * Declares the Dagger Android injector that fills injected members of an AgeRestrictionFragment,
 * plus the factory type that creates it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.interstitial.AgeRestrictionFragment;

public interface AgeRestrictionFragmentInjector extends AndroidInjector<AgeRestrictionFragment> {

    interface AgeRestrictionFragmentInjectorBuilder extends AndroidInjector.Factory<AgeRestrictionFragment> {
    }
}
