/*
 * Declares the Dagger Android injector for CorvetteWebViewFragment members, with a nested
 * AndroidInjector.Factory that Dagger uses to create that injector.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.webview.CorvetteWebViewFragment;

public interface CorvetteWebViewFragmentInjector extends AndroidInjector<CorvetteWebViewFragment> {

    interface CorvetteWebViewFragmentInjectorBuilder extends AndroidInjector.Factory<CorvetteWebViewFragment> {
    }
}
