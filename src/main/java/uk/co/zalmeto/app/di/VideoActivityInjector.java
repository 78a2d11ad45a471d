/*
 * Dagger Android injector for VideoActivity, with a nested factory interface.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.video.VideoActivity;

public interface VideoActivityInjector extends AndroidInjector<VideoActivity> {
  interface Builder extends AndroidInjector.Factory<VideoActivity> {
  }
}
