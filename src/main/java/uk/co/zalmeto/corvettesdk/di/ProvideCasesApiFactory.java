/*
 * Dagger factory for the Cases$Api. get takes a Retrofit from the provider and hands it to the
 * static provideCasesApi, which calls ApiModule.provideCasesApi and throws a NullPointerException
 * with the given message when it gets null. create wraps the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.contact.Cases$Api;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideCasesApiFactory implements Factory<Cases$Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideCasesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Cases$Api get() {
    // Each call goes back to the provider for a Retrofit rather than keeping one.
    return provideCasesApi(module, retrofitProvider.get());
  }

  public static Cases$Api provideCasesApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideCasesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideCasesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideCasesApiFactory(module, retrofitProvider);
  }
}
