/*
 * Builds NativePinRepository objects for Dagger. The instance form holds three providers, and on
 * each get() it pulls one value from each provider and passes them to the repository constructor.
 * The static create and newInstance methods let callers build the factory or the repository
 * directly. Nothing is cached here, so every get() call constructs a new repository.
 */
package uk.co.zalmeto.corvettesdk.pin;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class NativePinFactory implements Factory<uk.co.zalmeto.corvettesdk.pin.NativePinRepository> {
    private final Provider<NativePin.Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    private final Provider<Moshi> sessionProvider;

    public NativePinFactory(Provider<NativePin.Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider, Provider<Moshi> sessionProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Argument order must match the repository constructor used in newInstance: the api, then the
     * logger, then the Moshi taken from sessionProvider.
     */
    @Override
    public uk.co.zalmeto.corvettesdk.pin.NativePinRepository get() {
        return newInstance(apiProvider.get(), errorHandlerProvider.get(), sessionProvider.get());
    }

    public static NativePinFactory create(Provider<NativePin.Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider, Provider<Moshi> sessionProvider) {
        return new NativePinFactory(apiProvider, errorHandlerProvider, sessionProvider);
    }

    public static uk.co.zalmeto.corvettesdk.pin.NativePinRepository newInstance(NativePin.Api api, SplunkLogger errorHandler, Moshi session) {
        return new uk.co.zalmeto.corvettesdk.pin.NativePinRepository(api, errorHandler, session);
    }
}
