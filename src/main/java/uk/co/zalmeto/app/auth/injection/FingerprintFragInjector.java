/*
 * Declares the Dagger Android injector for FingerprintFrag members, plus a nested factory type
 * that Dagger uses to build it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintFrag;

public interface FingerprintFragInjector extends AndroidInjector<FingerprintFrag> {

    interface FingerprintFragInjectorBuilder extends AndroidInjector.Factory<FingerprintFrag> {
    }
}
