/*
 * Supplies the Retrofit MoshiConverterFactory that ApiModule builds from a Moshi instance. get()
 * pulls Moshi from moshiProvider at call time and passes it to the static provide, which calls
 * provideMoshiConverterFactory and rejects a null. Moshi is always resolved before the module
 * method runs, so a failure in producing Moshi surfaces here before any converter is built.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;
import retrofit2.converter.moshi.MoshiConverterFactory;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;

public final class ProvideMoshiConverterFactory implements Factory<MoshiConverterFactory> {
    private final ApiModule module;
    private final Provider<Moshi> moshiProvider;

    public ProvideMoshiConverterFactory(ApiModule module, Provider<Moshi> moshiProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public MoshiConverterFactory get() {
        return ProvideMoshiConverterFactory.provide(module, moshiProvider.get());
    }

    public static ProvideMoshiConverterFactory create(ApiModule module, Provider<Moshi> moshiProvider) {
        return new ProvideMoshiConverterFactory(module, moshiProvider);
    }

    public static MoshiConverterFactory provide(ApiModule module, Moshi moshi) {
        return checkNotNull(module.provideMoshiConverterFactory(moshi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
