/*
 * Declares the Dagger Android injector for SplashAnimFrag members, plus a nested factory type that
 * Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.splashanim.SplashAnimFrag;

public interface SplashAnimFragInjector extends AndroidInjector<SplashAnimFrag> {

    interface SplashAnimFragInjectorBuilder extends AndroidInjector.Factory<SplashAnimFrag> {
    }
}
