/*
 * Creates SummaryLoader objects by constructing each one with the Summary$Api alone and then
 * filling its errorHandler field through SummaryMembersInjector. The static create and newInstance
 * give the factory and a loader that still lacks its logger.
 */
package uk.co.zalmeto.corvettesdk.summary;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class SummaryLoaderFactory implements Factory<SummaryLoader> {
    private final Provider<Summary$Api> apiProvider;

    private final Provider<SplunkLogger> errorHandlerProvider;

    public SummaryLoaderFactory(Provider<Summary$Api> apiProvider,
            Provider<SplunkLogger> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public SummaryLoader get() {
        // Injection must follow construction and come before the loader is handed out, because
        // fetchSummary reads errorHandler when it is called.
        SummaryLoader instance = newInstance(apiProvider.get());
        SummaryMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    public static SummaryLoaderFactory create(Provider<Summary$Api> apiProvider,
            Provider<SplunkLogger> errorHandlerProvider) {
        return new SummaryLoaderFactory(apiProvider, errorHandlerProvider);
    }

    public static SummaryLoader newInstance(Summary$Api api) {
        return new SummaryLoader(api);
    }
}
