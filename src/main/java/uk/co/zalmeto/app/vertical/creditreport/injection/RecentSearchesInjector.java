/*
 * Declares the dagger-android injector for RecentSearchesFragment, together with a nested Factory
 * that creates it.
 */
package uk.co.zalmeto.app.vertical.creditreport.injection;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.view.RecentSearchesFragment;

public interface RecentSearchesInjector extends dagger.android.AndroidInjector<RecentSearchesFragment> {

   interface Factory extends dagger.android.AndroidInjector.Factory<RecentSearchesFragment> {}
}
