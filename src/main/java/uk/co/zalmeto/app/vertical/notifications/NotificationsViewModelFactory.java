package uk.co.zalmeto.app.vertical.notifications;

public final class NotificationsViewModelFactory implements dagger.internal.Factory<NotificationsPresenter> {
  /**
   * Constructor takes no arguments; every dependency is set by NotificationsViewModelInjector.
   */
  public static NotificationsPresenter newInstance() {
    return new NotificationsPresenter();
  }
}
