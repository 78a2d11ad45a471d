/*
 * Dagger factory for NotificationsModel. get constructs a model with the no-argument constructor,
 * then has NotificationStoreInjector put a repository from the provider into its cms field, so
 * each call yields a new, filled model. create wraps a provider, and newInstance returns a model
 * without the repository set.
 */
package uk.co.zalmeto.app.vertical.notifications;

import javax.inject.Provider;

import uk.co.zalmeto.app.cms.ContentRepository;

public final class NotificationStoreFactory implements dagger.internal.Factory<NotificationsModel> {
  private final Provider<ContentRepository> repositoryProvider;

  public NotificationStoreFactory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsModel get() {
    NotificationsModel instance = newInstance();
    NotificationStoreInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static NotificationStoreFactory create(Provider<ContentRepository> repositoryProvider) {
    return new NotificationStoreFactory(repositoryProvider);
  }

  public static NotificationsModel newInstance() {
    return new NotificationsModel();
  }
}
