package uk.co.zalmeto.corvettesdk.pin;

import f.e.a.s;

import javax.inject.Provider;

import g.c.c;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

/**
 * Builds a NativePinRepository from its three providers. Each get call asks every provider again,
 * so whether instances are shared depends on the providers passed in.
 */
public final class NativePinFactory implements c<uk.co.zalmeto.corvettesdk.pin.NativePinRepository> {
    private final Provider<NativePin$Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    private final Provider<s> sessionProvider;

    public NativePinFactory(Provider<NativePin$Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider, Provider<s> sessionProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public uk.co.zalmeto.corvettesdk.pin.NativePinRepository get() {
        // Provider order here must match the NativePinRepository constructor order: api, error
        // handler, session.
        return newInstance(apiProvider.get(), errorHandlerProvider.get(), sessionProvider.get());
    }

    public static NativePinFactory create(Provider<NativePin$Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider, Provider<s> sessionProvider) {
        return new NativePinFactory(apiProvider, errorHandlerProvider, sessionProvider);
    }

    /**
     * Static path for callers that already hold the three dependencies and need no providers.
     */
    public static uk.co.zalmeto.corvettesdk.pin.NativePinRepository newInstance(NativePin$Api api, SplunkLogger errorHandler, s session) {
        return new uk.co.zalmeto.corvettesdk.pin.NativePinRepository(api, errorHandler, session);
    }
}
