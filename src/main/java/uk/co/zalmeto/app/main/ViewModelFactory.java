/*
 * Dagger factory that builds a DeeplinkRouter from the analytics events provider; each get()
 * constructs a new router, so no two calls share an instance.
 */
package uk.co.zalmeto.app.main;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;

public final class ViewModelFactory implements dagger.internal.Factory<DeeplinkRouter> {
  private final Provider<AnalyticsEvents> cryptoProvider;

  public ViewModelFactory(Provider<AnalyticsEvents> cryptoProvider) {
    this.cryptoProvider = cryptoProvider;
  }

  public static ViewModelFactory create(Provider<AnalyticsEvents> cryptoProvider) {
    return new ViewModelFactory(cryptoProvider);
  }

  public static DeeplinkRouter provideInstance(AnalyticsEvents crypto) {
    return new DeeplinkRouter(crypto);
  }

  @Override
  public DeeplinkRouter get() {
    return provideInstance(cryptoProvider.get());
  }
}
