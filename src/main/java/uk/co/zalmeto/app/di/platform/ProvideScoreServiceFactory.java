/*
 * Supplies UpsellViewModel: get() resolves the UserDataHelper from session and passes it to
 * AppModule.newScoreMapper, which builds an UpsellViewModelImpl. Each call builds a new view
 * model, and checkNotNull rejects a null.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;

public final class ProvideScoreServiceFactory implements Factory<UpsellViewModel> {
  private final AppModule module;

  private final Provider<UserDataHelper> session;

  public ProvideScoreServiceFactory(AppModule module, Provider<UserDataHelper> session) {
    this.module = module;
    this.session = session;
  }

  @Override
  public UpsellViewModel get() {
    return provideScoreService(module, session.get());
  }

  public static UpsellViewModel provideScoreService(AppModule instance, UserDataHelper session) {
    return Preconditions.checkNotNull(instance.newScoreMapper(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
