/*
 * Dagger factory for the shared Retrofit. It holds one provider for each input of
 * ApiModule.provideRetrofit: the call factory, endpoint config, Moshi converter and scheduler. get
 * pulls a value from each provider and passes them to the static provideRetrofit, which calls the
 * module method and throws a NullPointerException with the given message if it returns null.
 * create builds a factory from the same five arguments as the constructor.
 */
package uk.co.zalmeto.corvettesdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import okhttp3.Call;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import uk.co.zalmeto.corvettesdk.EndpointConfig;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Call.Factory> callFactoryProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  // Which scheduler this yields depends on how the graph binds Scheduler; the RxJava adapter
  // subscribes calls on it.
  private final Provider<Scheduler> schedulerProvider;

  public ProvideRetrofitFactory(
      ApiModule module,
      Provider<Call.Factory> callFactoryProvider,
      Provider<EndpointConfig> endpointConfigProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
    this.endpointConfigProvider = endpointConfigProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked in the same order as provideRetrofit's parameters, and asked again
    // on each call, so a new Retrofit is built every time unless something outside this factory
    // caches it.
    return provideRetrofit(
        module,
        callFactoryProvider.get(),
        endpointConfigProvider.get(),
        moshiConverterFactoryProvider.get(),
        schedulerProvider.get());
  }

  public static Retrofit provideRetrofit(
      ApiModule module,
      Call.Factory callFactory,
      EndpointConfig endpointConfig,
      MoshiConverterFactory moshiConverterFactory,
      Scheduler scheduler) {
    // The arguments are passed straight through, so changing provideRetrofit's parameters means
    // changing this call, get and the constructor together.
    return Preconditions.checkNotNull(
        module.provideRetrofit(
            callFactory,
            endpointConfig,
            moshiConverterFactory,
            scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideRetrofitFactory create(
      ApiModule module,
      Provider<Call.Factory> callFactoryProvider,
      Provider<EndpointConfig> endpointConfigProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProvideRetrofitFactory(
        module,
        callFactoryProvider,
        endpointConfigProvider,
        moshiConverterFactoryProvider,
        schedulerProvider);
  }
}
