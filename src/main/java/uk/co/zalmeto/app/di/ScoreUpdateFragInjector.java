/*
 * Dagger Android injector for ScoreUpdateFrag, with a nested factory interface that builds it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.scorechange.ScoreUpdateFrag;

public interface ScoreUpdateFragInjector extends AndroidInjector<ScoreUpdateFrag> {
  interface Builder extends AndroidInjector.Factory<ScoreUpdateFrag> {
  }
}
