/*
 * Creates presenters through the no-argument constructor, which sets the error message. The
 * repository field stays unset until member injection.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

import dagger.internal.Factory;

public final class ScoreInfluencerPresenterFactory implements Factory<ScoreInfluencerPresenter> {
  @Override
  public ScoreInfluencerPresenter get() {
    return newInstance();
  }

  public static ScoreInfluencerPresenter newInstance() {
    return new ScoreInfluencerPresenter();
  }
}
