/*
 * Sets a NotificationsModel's cms field to the given content repository;
 * NotificationStoreFactory.get calls it right after construction.
 */
package uk.co.zalmeto.app.vertical.notifications;

import uk.co.zalmeto.app.cms.ContentRepository;

public final class NotificationStoreInjector {
  public static void injectRepository(NotificationsModel instance, ContentRepository repository) {
    instance.cms = repository;
  }
}
