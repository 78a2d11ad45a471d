/*
 * Supplies the SearchSummaryBuilder at the root of the recent-searches chain directly from
 * RecentSearchesModule.provideDataConverter, with no other dependency.
 */
package uk.co.zalmeto.app.vertical.creditreport.injection;

import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.SearchSummaryBuilder;

public final class ProvidesSettingsFactory implements dagger.internal.Factory<SearchSummaryBuilder> {
   private final RecentSearchesModule module;

   public ProvidesSettingsFactory(RecentSearchesModule module) {
      this.module = module;
   }

   public static ProvidesSettingsFactory create(RecentSearchesModule module) {
      return new ProvidesSettingsFactory(module);
   }

   public static SearchSummaryBuilder provideSettings(RecentSearchesModule instance) {
      SearchSummaryBuilder api = instance.provideDataConverter();
      // A null from provideDataConverter throws a NullPointerException with this message.
      Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
      return api;
   }

   @Override
   public SearchSummaryBuilder get() {
      // Each call invokes the module method again.
      return provideSettings(this.module);
   }
}
