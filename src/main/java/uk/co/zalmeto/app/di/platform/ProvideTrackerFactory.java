/*
 * Supplies AppDataSource: get() resolves the summary loader, capabilities repository,
 * contact-reasons repository and endpoint config, in that order, and passes them to
 * AppModule.newTracker, which combines them into an AppDataRepository. The factory itself builds a
 * new repository on each get(). AppModule marks this binding @Singleton, so sharing one instance
 * is up to the code that holds the factory. A null result from newTracker fails checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.data.AppDataSource;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.capabilities.CapabilitiesRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;
import uk.co.zalmeto.corvettesdk.summary.SummaryLoader;

public final class ProvideTrackerFactory implements Factory<AppDataSource> {
  private final AppModule module;

  private final Provider<SummaryLoader> summaryProvider;

  private final Provider<CapabilitiesRepository> capabilitiesProvider;

  private final Provider<ContactReasonsRepository> contactProvider;

  /**
   * Provides the EndpointConfig that becomes newTracker's sdk argument.
   */
  private final Provider<EndpointConfig> sdkProvider;

  public ProvideTrackerFactory(AppModule module, Provider<SummaryLoader> summaryProvider,
      Provider<CapabilitiesRepository> capabilitiesProvider,
      Provider<ContactReasonsRepository> contactProvider, Provider<EndpointConfig> sdkProvider) {
    this.module = module;
    this.summaryProvider = summaryProvider;
    this.capabilitiesProvider = capabilitiesProvider;
    this.contactProvider = contactProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppDataSource get() {
    // Providers are read in constructor-argument order; if resolving any one of them throws,
    // construction stops before newTracker runs.
    return provideTracker(module, summaryProvider.get(), capabilitiesProvider.get(), contactProvider.get(), sdkProvider.get());
  }

  public static ProvideTrackerFactory create(AppModule module,
      Provider<SummaryLoader> summaryProvider, Provider<CapabilitiesRepository> capabilitiesProvider,
      Provider<ContactReasonsRepository> contactProvider, Provider<EndpointConfig> sdkProvider) {
    return new ProvideTrackerFactory(module, summaryProvider, capabilitiesProvider, contactProvider, sdkProvider);
  }

  public static AppDataSource provideTracker(AppModule instance, SummaryLoader summary,
      CapabilitiesRepository capabilities, ContactReasonsRepository contactReasons,
      EndpointConfig sdk) {
    return Preconditions.checkNotNull(instance.newTracker(summary, capabilities, contactReasons, sdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
