/*
 * Yields OneTimeCodeRepository objects built from a OneTimeCodes.Api and a SplunkLogger that are
 * drawn from the providers each time get() runs. The static create builds the factory, and
 * newInstance builds the repository without providers.
 */
package uk.co.zalmeto.corvettesdk.redirect;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class RedirectFactory implements Factory<OneTimeCodeRepository> {
    private final Provider<OneTimeCodes.Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    public RedirectFactory(Provider<OneTimeCodes.Api> apiProvider, Provider<SplunkLogger> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * No instance is reused: every call constructs a new repository from the current provider
     * values.
     */
    @Override
    public OneTimeCodeRepository get() {
        return newInstance(apiProvider.get(), errorHandlerProvider.get());
    }

    public static RedirectFactory create(Provider<OneTimeCodes.Api> apiProvider,
            Provider<SplunkLogger> errorHandlerProvider) {
        return new RedirectFactory(apiProvider, errorHandlerProvider);
    }

    public static OneTimeCodeRepository newInstance(OneTimeCodes.Api api, SplunkLogger errorHandler) {
        return new OneTimeCodeRepository(api, errorHandler);
    }
}
