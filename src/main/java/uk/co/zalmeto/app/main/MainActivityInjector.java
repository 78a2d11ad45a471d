/*
 * Static setters that write each dependency directly into a MainActivity field: the Android
 * injector, feature flags, the deeplink router, the presenter, the review prompter and the app
 * refresher. Field names do not match their types (the field session holds a ReviewPrompter,
 * viewModel holds a DeeplinkRouter), so match them by type when wiring.
 */
package uk.co.zalmeto.app.main;

import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;

public final class MainActivityInjector {
  public static void setInjector(MainActivity instance, dagger.android.DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  public static void setStore(MainActivity instance, FeatureFlagProvider store) {
    instance.store = store;
  }

  public static void setViewModel(MainActivity instance, DeeplinkRouter viewModel) {
    instance.viewModel = viewModel;
  }

  public static void setNavigator(MainActivity instance, MainPresenter navigator) {
    instance.navigator = navigator;
  }

  public static void setSession(MainActivity instance, ReviewPrompter session) {
    instance.session = session;
  }

  public static void setAppRefresher(MainActivity instance, uk.co.zalmeto.app.data.AppRefresher appRefresher) {
    instance.appRefresher = appRefresher;
  }
}
