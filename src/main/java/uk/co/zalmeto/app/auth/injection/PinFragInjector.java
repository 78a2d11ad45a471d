/*
 * Declares the Dagger Android injector for PinFrag members, with its nested factory type.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.pin.PinFrag;

public interface PinFragInjector extends AndroidInjector<PinFrag> {

    interface PinFragInjectorBuilder extends AndroidInjector.Factory<PinFrag> {
    }
}
