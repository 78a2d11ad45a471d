package uk.co.zalmeto.app.vertical.notifications;

public final class NotificationStoreFactory implements dagger.internal.Factory<NotificationsModel> {
  /**
   * Builds the model with no dependencies; its repository is set by NotificationStoreInjector.
   */
  public static NotificationsModel newInstance() {
    return new NotificationsModel();
  }
}
