/*
 * Dagger Android injector for ContentPageFragment, with a nested factory interface that builds it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.learn.content.ContentPageFragment;

public interface ContentPageFragInjector extends AndroidInjector<ContentPageFragment> {
    interface Builder extends AndroidInjector.Factory<ContentPageFragment> {}
}
