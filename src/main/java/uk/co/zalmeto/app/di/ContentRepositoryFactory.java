/*
 * Supplies a ContentRepository for Dagger by handing a CDAClient and a Scheduler, each taken from
 * its own provider, to AppModule.provideContentRepository. The providers are read only when get
 * runs and not when the factory is built, so creating the factory does not resolve the client. A
 * null from the module is rejected with a NullPointerException.
 */
package uk.co.zalmeto.app.di;

import com.contentful.java.cda.CDAClient;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.cms.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  private final AppModule module;
  private final Provider<CDAClient> cdaClientProvider;
  private final Provider<Scheduler> schedulerProvider;

  public ContentRepositoryFactory(AppModule module, Provider<CDAClient> cdaClientProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.cdaClientProvider = cdaClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ContentRepositoryFactory create(AppModule module,
      Provider<CDAClient> cdaClientProvider, Provider<Scheduler> schedulerProvider) {
    return new ContentRepositoryFactory(module, cdaClientProvider, schedulerProvider);
  }

  @Override
  public ContentRepository get() {
    // The client is requested before the scheduler on each call, matching the module method's
    // parameter order.
    return provideContentRepository(module, cdaClientProvider.get(), schedulerProvider.get());
  }

  public static ContentRepository provideContentRepository(AppModule instance, CDAClient cdaClient,
      Scheduler scheduler) {
    return Preconditions.checkNotNull(
        instance.provideContentRepository(cdaClient, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
