/*
 * Builds AppRefresher instances for the graph. get() resolves the session, the app data source and
 * the two schedulers from their providers, in that order, then hands them to
 * AppModule.newOrchestrator through the static provideOrchestrator. No instance is kept, so each
 * get() returns what newOrchestrator builds, a new AppRefresherImpl per call.
 */
package uk.co.zalmeto.app.di.platform;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.data.AppDataSource;
import uk.co.zalmeto.app.data.AppRefresher;
import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ProvideOrchestratorFactory implements Factory<AppRefresher> {
  private final AppModule module;

  private final Provider<UserDataHelper> sessionProvider;

  private final Provider<AppDataSource> dataSourceProvider;

  /**
   * Fills newOrchestrator's io argument; mainSchedulerProvider below fills the ui argument, so
   * swapping the two swaps which scheduler the refresher gets for each role.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public ProvideOrchestratorFactory(AppModule module, Provider<UserDataHelper> sessionProvider,
      Provider<AppDataSource> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public AppRefresher get() {
    // Each provider is read per call. Because AppModule declares the session and data source
    // bindings @Singleton, the new refreshers built here share the same underlying session and
    // data.
    return provideOrchestrator(module, sessionProvider.get(), dataSourceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static ProvideOrchestratorFactory create(AppModule module,
      Provider<UserDataHelper> sessionProvider, Provider<AppDataSource> dataSourceProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new ProvideOrchestratorFactory(module, sessionProvider, dataSourceProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static AppRefresher provideOrchestrator(AppModule instance, UserDataHelper session,
      AppDataSource service, Scheduler io, Scheduler ui) {
    // A null from newOrchestrator fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.newOrchestrator(session, service, io, ui), "Cannot return null from a non-@Nullable @Provides method");
  }
}
