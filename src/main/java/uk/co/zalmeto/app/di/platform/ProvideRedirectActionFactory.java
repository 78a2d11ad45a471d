/*
 * Supplies UpsellView: get() resolves the session helper, an UpsellLinkFetcher and the
 * ScreenListener, then calls AppModule.newRedirectAction, which builds an UpsellPresenter from
 * them. Nothing is cached, so each call gives a new presenter and asks the offers provider for a
 * fetcher again.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.navigation.UpsellLinkFetcher;
import uk.co.zalmeto.app.navigation.UpsellView;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;

public final class ProvideRedirectActionFactory implements Factory<UpsellView> {
  private final AppModule module;

  private final Provider<UserDataHelper> userDataHelper;

  /**
   * Feeds the upSell argument of newRedirectAction.
   */
  private final Provider<UpsellLinkFetcher> offers;

  private final Provider<ScreenListener> listener;

  public ProvideRedirectActionFactory(AppModule module, Provider<UserDataHelper> userDataHelper,
      Provider<UpsellLinkFetcher> offers, Provider<ScreenListener> listener) {
    this.module = module;
    this.userDataHelper = userDataHelper;
    this.offers = offers;
    this.listener = listener;
  }

  @Override
  public UpsellView get() {
    return provideRedirectAction(module, userDataHelper.get(), offers.get(), listener.get());
  }

  public static UpsellView provideRedirectAction(AppModule instance,
      UserDataHelper userDataHelper, UpsellLinkFetcher upSell, ScreenListener remote) {
    // A null presenter fails here as a NullPointerException instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(instance.newRedirectAction(userDataHelper, upSell, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
