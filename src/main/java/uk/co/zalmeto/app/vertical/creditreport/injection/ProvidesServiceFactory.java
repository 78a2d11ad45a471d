/*
 * Supplies a RecentSearchesModel by resolving a SearchSummaryBuilder from its provider and passing
 * it to RecentSearchesModule.provideModel. The result is what ProvidesCreditReportFactory receives
 * as its RecentSearchesModel.
 */
package uk.co.zalmeto.app.vertical.creditreport.injection;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.RecentSearchesModel;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.SearchSummaryBuilder;

public final class ProvidesServiceFactory implements dagger.internal.Factory<RecentSearchesModel> {
   private final RecentSearchesModule module;
   private final Provider<SearchSummaryBuilder> settingsProvider;

   public ProvidesServiceFactory(RecentSearchesModule module, Provider<SearchSummaryBuilder> settingsProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
   }

   public static ProvidesServiceFactory create(RecentSearchesModule module, Provider<SearchSummaryBuilder> settingsProvider) {
      return new ProvidesServiceFactory(module, settingsProvider);
   }

   public static RecentSearchesModel provideService(RecentSearchesModule instance, SearchSummaryBuilder requestAdapter) {
      RecentSearchesModel model = instance.provideModel(requestAdapter);
      // A null model from provideModel throws a NullPointerException here instead of being
      // injected.
      dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
      return model;
   }

   @Override
   public RecentSearchesModel get() {
      // The SearchSummaryBuilder provider is queried on each get(), not once at construction.
      return provideService(this.module, this.settingsProvider.get());
   }
}
