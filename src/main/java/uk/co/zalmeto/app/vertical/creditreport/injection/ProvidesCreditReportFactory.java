/*
 * Builds a RecentSearchesContract for Dagger by passing two Schedulers, AnalyticsEvents,
 * CreditReportSource, UserDataHelper and a RecentSearchesModel to
 * RecentSearchesModule.providePresenter. The RecentSearchesModel it consumes comes from
 * ProvidesServiceFactory, which is built from the SearchSummaryBuilder that
 * ProvidesSettingsFactory supplies, so the three factories form one chain. Each dependency is held
 * as a Provider and is resolved only when get() runs.
 */
package uk.co.zalmeto.app.vertical.creditreport.injection;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.presenter.RecentSearchesContract;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.RecentSearchesModel;

public final class ProvidesCreditReportFactory implements dagger.internal.Factory<RecentSearchesContract> {
   private final RecentSearchesModule module;
   /**
    * Both Scheduler providers share one type, so only their position tells them apart: the first
    * goes to providePresenter's first Scheduler parameter and the second to its second.
    */
   private final Provider<Scheduler> subscribeScheduler;
   private final Provider<Scheduler> observeScheduler;
   private final Provider<AnalyticsEvents> cacheProvider;
   private final Provider<CreditReportSource> trackerProvider;
   private final Provider<UserDataHelper> preferencesProvider;
   private final Provider<RecentSearchesModel> apiProvider;

   public ProvidesCreditReportFactory(RecentSearchesModule module, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler, Provider<AnalyticsEvents> cacheProvider, Provider<CreditReportSource> trackerProvider, Provider<UserDataHelper> preferencesProvider, Provider<RecentSearchesModel> apiProvider) {
      this.module = module;
      this.subscribeScheduler = subscribeScheduler;
      this.observeScheduler = observeScheduler;
      this.cacheProvider = cacheProvider;
      this.trackerProvider = trackerProvider;
      this.preferencesProvider = preferencesProvider;
      this.apiProvider = apiProvider;
   }

   /**
    * create adds nothing beyond the constructor and takes the same arguments in the same order.
    */
   public static ProvidesCreditReportFactory create(RecentSearchesModule module, Provider<Scheduler> subscribeScheduler, Provider<Scheduler> observeScheduler, Provider<AnalyticsEvents> cacheProvider, Provider<CreditReportSource> trackerProvider, Provider<UserDataHelper> preferencesProvider, Provider<RecentSearchesModel> apiProvider) {
      return new ProvidesCreditReportFactory(module, subscribeScheduler, observeScheduler, cacheProvider, trackerProvider, preferencesProvider, apiProvider);
   }

   /**
    * The argument order must match RecentSearchesModule.providePresenter exactly; the two
    * Scheduler arguments would swap without any type error.
    */
   public static RecentSearchesContract provideCreditReport(RecentSearchesModule instance, Scheduler subscribeScheduler, Scheduler observeScheduler, AnalyticsEvents recentSearchesCache, CreditReportSource currentSearchTracker, UserDataHelper userPreferenceHelper, RecentSearchesModel adapter) {
      RecentSearchesContract creditReport = instance.providePresenter(subscribeScheduler, observeScheduler, recentSearchesCache, currentSearchTracker, userPreferenceHelper, adapter);
      // A null from providePresenter makes checkNotNull throw a NullPointerException with this
      // message, so a null presenter is never handed on.
      dagger.internal.Preconditions.checkNotNull(creditReport, "Cannot return null from a non-@Nullable @Provides method");
      return creditReport;
   }

   @Override
   public RecentSearchesContract get() {
      // Every call asks each of the six providers for a value again before delegating, so whether
      // instances are reused depends on how those providers are scoped.
      return provideCreditReport(this.module, this.subscribeScheduler.get(), this.observeScheduler.get(), this.cacheProvider.get(), this.trackerProvider.get(), this.preferencesProvider.get(), this.apiProvider.get());
   }
}
