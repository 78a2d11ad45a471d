/*
 * Supplies PingRepository instances by taking a Ping.Api and a SplunkLogger from its providers on
 * each get() and handing both to the repository constructor; create and newInstance offer the same
 * steps as static calls.
 */
package uk.co.zalmeto.corvettesdk.ping;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class PingFactory implements Factory<PingRepository> {
    private final Provider<Ping.Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    public PingFactory(Provider<Ping.Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Each call resolves both providers again and constructs a new PingRepository.
     */
    @Override
    public PingRepository get() {
        return newInstance(apiProvider.get(), errorHandlerProvider.get());
    }

    public static PingFactory create(Provider<Ping.Api> apiProvider,
            Provider<SplunkLogger> errorHandlerProvider) {
        return new PingFactory(apiProvider, errorHandlerProvider);
    }

    public static PingRepository newInstance(Ping.Api api,
            SplunkLogger errorHandler) {
        return new PingRepository(api, errorHandler);
    }
}
