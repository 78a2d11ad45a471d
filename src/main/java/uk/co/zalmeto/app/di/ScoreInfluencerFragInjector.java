/*
 * Dagger Android injector for ScoreInfluencerFrag, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerFrag;

public interface ScoreInfluencerFragInjector extends AndroidInjector<ScoreInfluencerFrag> {
  interface Builder extends AndroidInjector.Factory<ScoreInfluencerFrag> {
  }
}
