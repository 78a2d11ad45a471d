package uk.co.zalmeto.app.vertical.notifications;

public final class NotificationsActivityInjector {
  /**
   * Assigns the injector the activity uses for its own members.
   */
  public static void injectAndroidInjector(NotificationsWrapperActivity instance,
      g.b.c<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
