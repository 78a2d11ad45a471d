/*
 * Supplies an AnalyticsTracker for Dagger from AnalyticsModule.provideAnalytics, given an Android
 * Context and an AnalyticsLogger taken from their providers on each get. Construction only records
 * the module and the providers. The static provideContextStore makes the call itself and turns a
 * null result into a NullPointerException, so get and any direct caller follow one null rule.
 */
package uk.co.zalmeto.app.di;

import android.content.Context;

import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsLogger> storeProvider;

  public ContextStoreFactory(AnalyticsModule module, Provider<Context> contextProvider,
      Provider<AnalyticsLogger> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  public static ContextStoreFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsLogger> storeProvider) {
    return new ContextStoreFactory(module, contextProvider, storeProvider);
  }

  @Override
  public AnalyticsTracker get() {
    // Both values are requested from their providers on every call rather than held in this
    // factory.
    return provideContextStore(module, contextProvider.get(), storeProvider.get());
  }

  public static AnalyticsTracker provideContextStore(AnalyticsModule instance, Context context,
      AnalyticsLogger store) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(context, store),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
