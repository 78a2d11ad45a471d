/*
 * Stores the dispatching Android injector in the activity's androidInjector field, with no checks
 * or other work.
 */
package uk.co.zalmeto.app.vertical.notifications;

public final class NotificationsActivityInjector {
  public static void injectAndroidInjector(NotificationsWrapperActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
