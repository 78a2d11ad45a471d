package uk.co.zalmeto.app.vertical.more;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.customtab.CustomTabLauncher;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;

/**
 * Builds the presenter with its constructor arguments; remaining fields are set later through
 * MorePresenterInjector.
 */
public final class MorePresenterFactory implements dagger.internal.Factory<MorePresenter> {
  public static MorePresenter newInstance(UserDataHelper dataHelper,
      UpsellViewModel upsellController, CustomTabLauncher launcher) {
    return new MorePresenter(dataHelper, upsellController, launcher);
  }
}
