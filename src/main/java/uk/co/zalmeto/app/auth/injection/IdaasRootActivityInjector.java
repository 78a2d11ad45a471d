package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.IdaasRootActivity;

/**
 * Injector for the identity as a service root activity
 */
public interface IdaasRootActivityInjector extends AndroidInjector<IdaasRootActivity> {

    /**
     * Factory through which Dagger builds the member injector for IdaasRootActivity; it declares
     * nothing of its own.
     */
    interface IdaasRootActivityInjectorBuilder extends AndroidInjector.Factory<IdaasRootActivity> {
    }
}
