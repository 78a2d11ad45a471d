/*
 * Dagger Android injector for ScoreFrag, with a nested factory interface.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.score.ScoreFrag;

public interface ScoreFragInjector extends AndroidInjector<ScoreFrag> {
  interface Builder extends AndroidInjector.Factory<ScoreFrag> {
  }
}
