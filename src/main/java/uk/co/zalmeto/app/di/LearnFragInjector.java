/*
 * Dagger Android injector for LearnFragment, with a nested factory interface that builds it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.learn.LearnFragment;

public interface LearnFragInjector extends AndroidInjector<LearnFragment> {
    interface Builder extends AndroidInjector.Factory<LearnFragment> {}
}
