/*
 * Dagger factory that builds a new MorePresenter on each get. It takes one value from each of its
 * three providers and passes them to the constructor in the order data helper, upsell view model,
 * custom tab launcher. newInstance does the same construction from values already in hand.
 */
package uk.co.zalmeto.app.vertical.more;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.customtab.CustomTabLauncher;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;

public final class MorePresenterFactory implements dagger.internal.Factory<MorePresenter> {
  private final Provider<UserDataHelper> dataHelperProvider;
  private final Provider<UpsellViewModel> upsellControllerProvider;
  private final Provider<CustomTabLauncher> launcherProvider;

  public MorePresenterFactory(Provider<UserDataHelper> dataHelperProvider,
      Provider<UpsellViewModel> upsellControllerProvider, Provider<CustomTabLauncher> launcherProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.upsellControllerProvider = upsellControllerProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public MorePresenter get() {
    // Each call asks every provider again; whether that yields a shared or new object depends on
    // how that provider is scoped.
    return newInstance(dataHelperProvider.get(), upsellControllerProvider.get(), launcherProvider.get());
  }

  public static MorePresenter newInstance(UserDataHelper dataHelper,
      UpsellViewModel upsellController, CustomTabLauncher launcher) {
    return new MorePresenter(dataHelper, upsellController, launcher);
  }
}
