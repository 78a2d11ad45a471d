/*
 * Supplies the TipsSource binding: get() takes a ContentRepository from secureClientProvider and
 * passes it to AppModule.newEncryptedStore, which wraps it in a TipsRepository. The
 * ContentRepository is looked up again on each get(), and checkNotNull turns a null result from
 * the module into a NullPointerException.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.content.TipsSource;

public final class ProvideEncryptedStoreFactory implements Factory<TipsSource> {
  private final AppModule module;

  /**
   * Source of the ContentRepository that newEncryptedStore wraps.
   */
  private final Provider<ContentRepository> secureClientProvider;

  public ProvideEncryptedStoreFactory(AppModule module,
      Provider<ContentRepository> secureClientProvider) {
    this.module = module;
    this.secureClientProvider = secureClientProvider;
  }

  @Override
  public TipsSource get() {
    return provideEncryptedStore(module, secureClientProvider.get());
  }

  public static ProvideEncryptedStoreFactory create(AppModule module,
      Provider<ContentRepository> secureClientProvider) {
    return new ProvideEncryptedStoreFactory(module, secureClientProvider);
  }

  public static TipsSource provideEncryptedStore(AppModule instance,
      ContentRepository secureClient) {
    return Preconditions.checkNotNull(instance.newEncryptedStore(secureClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
