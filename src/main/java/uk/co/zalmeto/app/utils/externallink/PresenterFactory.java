/*
 * Dagger-style factory that builds ExternalLinkPresenter instances from four injected
 * dependencies. create wraps the four Providers into a factory. Each get call pulls a value from
 * every provider, in constructor order, and passes them to newInstance, which constructs a new
 * presenter. Whether those values are shared or fresh depends on the bindings behind each
 * Provider.
 */
package uk.co.zalmeto.app.utils.externallink;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;

public final class PresenterFactory<V extends ExternalLinkView> implements Factory<ExternalLinkPresenter<V>> {

    /**
     * Providers are resolved lazily on each get rather than at construction, so one factory can
     * serve several presenters.
     */
    private final Provider<OneTimeCodeRepository> redirectProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<SplunkLogger> sdkProvider;
    private final Provider<AppRestartState> repositoryProvider;

    public PresenterFactory(Provider<OneTimeCodeRepository> redirectProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<SplunkLogger> sdkProvider,
            Provider<AppRestartState> repositoryProvider) {
        this.redirectProvider = redirectProvider;
        this.schedulerProvider = schedulerProvider;
        this.sdkProvider = sdkProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static <V extends ExternalLinkView> PresenterFactory<V> create(
            Provider<OneTimeCodeRepository> redirectProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<SplunkLogger> sdkProvider,
            Provider<AppRestartState> repositoryProvider) {
        return new PresenterFactory<>(
                redirectProvider,
                schedulerProvider,
                sdkProvider,
                repositoryProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved; get delegates here, so both
     * paths construct presenters the same way.
     */
    public static <V extends ExternalLinkView> ExternalLinkPresenter<V> newInstance(
            OneTimeCodeRepository redirectLinkInteractor,
            Scheduler scheduler,
            SplunkLogger sdkEventInteractor,
            AppRestartState appRestartRepository) {
        return new ExternalLinkPresenter<>(
                redirectLinkInteractor,
                scheduler,
                sdkEventInteractor,
                appRestartRepository);
    }

    /**
     * Returns a new presenter on every call rather than caching one.
     */
    @Override
    public ExternalLinkPresenter<V> get() {
        return newInstance(redirectProvider.get(),
                schedulerProvider.get(),
                sdkProvider.get(),
                repositoryProvider.get());
    }
}
