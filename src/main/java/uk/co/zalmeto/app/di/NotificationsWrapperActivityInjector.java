/*
 * Dagger Android injector for NotificationsWrapperActivity, paired with a nested factory interface
 * that creates the injector when requested.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity;

public interface NotificationsWrapperActivityInjector extends AndroidInjector<NotificationsWrapperActivity> {
    interface Builder extends AndroidInjector.Factory<NotificationsWrapperActivity> {}
}
