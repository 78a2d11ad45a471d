/*
 * Sets the summary source that both load methods read; until this runs, that field is null.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ScoreInfluencerPresenterMembersInjector {
  public static void injectRepository(ScoreInfluencerPresenter instance,
      UserDataHelper repository) {
    instance.repository = repository;
  }
}
