/*
 * Supplies ReviewPrompter through ComponentModule.provideComponent, passing it the Provider of
 * ReviewPromptComponent.Builder itself rather than a resolved builder. That leaves it to
 * provideComponent whether, when and how many times a builder is obtained; a null result is
 * rejected by checkNotNull.
 */
package uk.co.zalmeto.app.di.platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.review.prompt.di.ReviewPromptComponent;

public final class ProvideTokenStoreFactory implements Factory<ReviewPrompter> {
  private final ComponentModule module;

  private final Provider<ReviewPromptComponent.Builder> builderProvider;

  public ProvideTokenStoreFactory(ComponentModule module,
      Provider<ReviewPromptComponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ReviewPrompter get() {
    // builderProvider is handed over unresolved, unlike the other factories here, which call get()
    // on their providers first.
    return provideTokenStore(module, builderProvider);
  }

  public static ProvideTokenStoreFactory create(ComponentModule module,
      Provider<ReviewPromptComponent.Builder> builderProvider) {
    return new ProvideTokenStoreFactory(module, builderProvider);
  }

  public static ReviewPrompter provideTokenStore(ComponentModule instance,
      Provider<ReviewPromptComponent.Builder> builder) {
    return Preconditions.checkNotNull(instance.provideComponent(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
