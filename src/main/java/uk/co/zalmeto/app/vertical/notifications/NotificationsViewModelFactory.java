package uk.co.zalmeto.app.vertical.notifications;

public final class NotificationsViewModelFactory implements g.c.c<NotificationsPresenter> {
  /**
   * Constructor takes no arguments; every dependency is set by NotificationsViewModelInjector.
   */
  public static NotificationsPresenter newInstance() {
    return new NotificationsPresenter();
  }
}
