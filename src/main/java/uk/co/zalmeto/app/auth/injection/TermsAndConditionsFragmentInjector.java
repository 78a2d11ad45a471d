/*
 * Declares the Dagger Android injector that fills a TermsAndConditionsFragment's injected members,
 * and the nested factory type that builds it.
 */
package uk.co.zalmeto.app.auth.injection;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.auth.stages.corvette.interstitial.TermsAndConditionsFragment;

public interface TermsAndConditionsFragmentInjector extends AndroidInjector<TermsAndConditionsFragment> {

    interface TermsAndConditionsFragmentInjectorBuilder extends AndroidInjector.Factory<TermsAndConditionsFragment> {
    }
}
