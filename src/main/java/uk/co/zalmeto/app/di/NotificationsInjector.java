/*
 * Dagger Android injector for NotificationsFragment, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.notifications.NotificationsFragment;

public interface NotificationsInjector extends AndroidInjector<NotificationsFragment> {
    interface Builder extends AndroidInjector.Factory<NotificationsFragment> {}
}
