/*
 * Writes the presenter into the fragment's package-private field, which onCreateView reads when
 * binding.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

public final class ScoreInfluencerFragMembersInjector {
  public static void injectPresenter(ScoreInfluencerFrag instance,
      ScoreInfluencerPresenter presenter) {
    instance.presenter = presenter;
  }
}
