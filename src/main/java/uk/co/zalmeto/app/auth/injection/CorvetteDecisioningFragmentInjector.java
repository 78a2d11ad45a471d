/*
 * Declares the Dagger Android injector that fills a CorvetteDecisioningFragment's injected
 * members, and the nested factory type that builds one per fragment instance.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CorvetteDecisioningFragment;

public interface CorvetteDecisioningFragmentInjector extends AndroidInjector<CorvetteDecisioningFragment> {

    interface CorvetteDecisioningFragmentInjectorBuilder extends AndroidInjector.Factory<CorvetteDecisioningFragment> {
    }

}
