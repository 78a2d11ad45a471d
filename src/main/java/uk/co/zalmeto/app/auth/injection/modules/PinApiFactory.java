/*
 * Supplies Pin$Api to Dagger. get() takes a Retrofit from its provider and passes it to
 * AuthModule.providePinApi, which makes a Pin$Api proxy from that Retrofit.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.zalmeto.app.auth.stages.pin.service.Pin$Api;

public final class PinApiFactory implements Factory<Pin$Api> {
    private final AuthModule module;

    /**
     * Queried on each get(), so the proxy binds to whichever Retrofit the provider returns at that
     * moment.
     */
    private final Provider<Retrofit> retrofitProvider;

    public PinApiFactory(AuthModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Pin$Api get() {
        return proxyProvidePinApi(module, retrofitProvider.get());
    }

    public static PinApiFactory create(AuthModule module, Provider<Retrofit> retrofitProvider) {
        return new PinApiFactory(module, retrofitProvider);
    }

    /**
     * A null proxy from the module throws NullPointerException with this message.
     */
    public static Pin$Api proxyProvidePinApi(AuthModule instance, Retrofit retrofit) {
        return (Pin$Api) Preconditions.checkNotNull(instance.providePinApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
