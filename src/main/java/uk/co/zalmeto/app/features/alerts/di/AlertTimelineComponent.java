/*
 * Dagger Android injector for AlertTimelineFragment; its Builder is the factory that creates the
 * injector for each fragment.
 */
package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelineFragment;

public interface AlertTimelineComponent extends dagger.android.AndroidInjector<AlertTimelineFragment> {
	interface Builder extends dagger.android.AndroidInjector.Factory<AlertTimelineFragment> {}
}
