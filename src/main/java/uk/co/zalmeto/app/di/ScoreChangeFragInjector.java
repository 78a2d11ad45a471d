/*
 * Dagger Android injector for ScoreChangeFrag, with a nested factory interface that builds it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.scorechange.ScoreChangeFrag;

public interface ScoreChangeFragInjector extends AndroidInjector<ScoreChangeFrag> {
  interface Builder extends AndroidInjector.Factory<ScoreChangeFrag> {
  }
}
