/*
 * Supplies UpsellLinkFetcher: get() reads the one-time-code repository, a single Scheduler and the
 * SplunkLogger from their providers and passes them, in that order, to
 * AppModule.newRedirectHandler, which builds an UpsellLinkFetcherImpl. The factory holds only the
 * module and the providers, so each get() repeats the resolution, and a null result fails
 * checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.navigation.UpsellLinkFetcher;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;

public final class ProvideRedirectHandlerFactory implements Factory<UpsellLinkFetcher> {
  private final AppModule module;

  private final Provider<OneTimeCodeRepository> tracker;

  /**
   * The one scheduler handed to newRedirectHandler; there is no io/ui split here.
   */
  private final Provider<Scheduler> scheduler;

  private final Provider<SplunkLogger> logger;

  public ProvideRedirectHandlerFactory(AppModule module, Provider<OneTimeCodeRepository> tracker,
      Provider<Scheduler> scheduler, Provider<SplunkLogger> logger) {
    this.module = module;
    this.tracker = tracker;
    this.scheduler = scheduler;
    this.logger = logger;
  }

  @Override
  public UpsellLinkFetcher get() {
    return provideRedirectHandler(module, tracker.get(), scheduler.get(), logger.get());
  }

  public static UpsellLinkFetcher provideRedirectHandler(AppModule instance,
      OneTimeCodeRepository tracker, Scheduler scheduler, SplunkLogger logger) {
    return Preconditions.checkNotNull(instance.newRedirectHandler(tracker, scheduler, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
