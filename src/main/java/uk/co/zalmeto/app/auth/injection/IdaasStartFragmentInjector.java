/*
 * Declares the Dagger Android injector for IdaasStartFragment members, plus a nested factory type
 * that Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.start.IdaasStartFragment;

public interface IdaasStartFragmentInjector extends AndroidInjector<IdaasStartFragment> {

    interface IdaasStartFragmentInjectorBuilder extends AndroidInjector.Factory<IdaasStartFragment> {
    }
}
