/*
 * Dagger factory for the ContactReasons$Api. get pulls a Retrofit from the provider and passes it
 * to the static provideContactReasonsApi, which asks ApiModule to create the interface and throws
 * a NullPointerException with the given message if the result is null. create is a plain wrapper
 * around the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Api;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideContactReasonsApiFactory implements Factory<ContactReasons$Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProvideContactReasonsApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContactReasons$Api get() {
    // Each get asks the provider anew, so no Retrofit or API instance is kept here.
    return provideContactReasonsApi(module, retrofitProvider.get());
  }

  public static ContactReasons$Api provideContactReasonsApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideContactReasonsApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideContactReasonsApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ProvideContactReasonsApiFactory(module, retrofitProvider);
  }
}
