/*
 * Dagger Android injector for PreapprovedFragment, paired with a nested factory interface that
 * creates the injector.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved.PreapprovedFragment;

public interface PreapprovedFragInjector extends AndroidInjector<PreapprovedFragment> {
    interface Builder extends AndroidInjector.Factory<PreapprovedFragment> {}
}
