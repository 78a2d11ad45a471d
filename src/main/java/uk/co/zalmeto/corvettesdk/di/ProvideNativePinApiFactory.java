/*
 * Supplies NativePin.Api by passing a Retrofit from httpProvider to ApiModule.provideNativePinApi.
 * The Retrofit is resolved afresh on every get() before delegating to the static provide, which
 * can also be invoked directly with an existing Retrofit. A null from the module throws
 * NullPointerException with the fixed @Provides message.
 */
package uk.co.zalmeto.corvettesdk.di;

import javax.inject.Provider;

import retrofit2.Retrofit;

import static dagger.internal.Preconditions.checkNotNull;
import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.pin.NativePin;

public final class ProvideNativePinApiFactory implements Factory<NativePin.Api> {
    private final ApiModule module;
    private final Provider<Retrofit> httpProvider;

    public ProvideNativePinApiFactory(ApiModule module, Provider<Retrofit> httpProvider) {
        this.module = module;
        this.httpProvider = httpProvider;
    }

    @Override
    public NativePin.Api get() {
        return ProvideNativePinApiFactory.provide(module, httpProvider.get());
    }

    public static ProvideNativePinApiFactory create(ApiModule module, Provider<Retrofit> httpProvider) {
        return new ProvideNativePinApiFactory(module, httpProvider);
    }

    public static NativePin.Api provide(ApiModule module, Retrofit http) {
        return checkNotNull(module.provideNativePinApi(http), "Cannot return null from a non-@Nullable @Provides method");
    }
}
