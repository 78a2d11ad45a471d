/*
 * Declares the Dagger Android injector for IdaasWebViewFragment members, plus a nested factory
 * type that Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.idaas.IdaasWebViewFragment;

public interface IdaasWebViewFragmentInjector extends AndroidInjector<IdaasWebViewFragment> {

    interface IdaasWebViewFragmentInjectorBuilder extends AndroidInjector.Factory<IdaasWebViewFragment> {
    }
}
