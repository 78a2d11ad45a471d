/*
 * Supplies an ExternalLinkOpener by passing a OneTimeCodeRepository, an AppRestartState and two
 * RxJava Schedulers to AppModule.newRequestQueue. The constructor stores the module and four
 * providers. get() resolves every provider and hands the values to the static method, which throws
 * NullPointerException if the module returns null. The two schedulers share a type, so only their
 * position tells them apart.
 */
package uk.co.zalmeto.app.di.platform;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.gate.AppRestartState;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;

public final class RedirectRepositoryFactory implements Factory<ExternalLinkOpener> {

    private final Provider<OneTimeCodeRepository> oneTimeCodeRepositoryProvider;

    private final Provider<AppRestartState> appRestartStateProvider;

    /**
     * Has the same type as observeScheduler, so swapping the two in the constructor, create() or
     * get() still compiles. The argument order must therefore be kept by hand.
     */
    private final Provider<Scheduler> subscribeScheduler;

    /**
     * Passed to the module after subscribeScheduler; keep it last in every parameter list in this
     * class.
     */
    private final Provider<Scheduler> observeScheduler;

    private final AppModule module;

    public RedirectRepositoryFactory(AppModule module,
                                     Provider<OneTimeCodeRepository> oneTimeCodeRepositoryProvider,
                                     Provider<AppRestartState> appRestartStateProvider,
                                     Provider<Scheduler> subscribeScheduler,
                                     Provider<Scheduler> observeScheduler) {
        this.module = module;
        this.oneTimeCodeRepositoryProvider = oneTimeCodeRepositoryProvider;
        this.appRestartStateProvider = appRestartStateProvider;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    public static RedirectRepositoryFactory create(AppModule module,
                                                   Provider<OneTimeCodeRepository> oneTimeCodeRepositoryProvider,
                                                   Provider<AppRestartState> appRestartStateProvider,
                                                   Provider<Scheduler> subscribeScheduler,
                                                   Provider<Scheduler> observeScheduler) {
        return new RedirectRepositoryFactory(module, oneTimeCodeRepositoryProvider, appRestartStateProvider,
                subscribeScheduler, observeScheduler);
    }

    /**
     * The parameter named redirectRepository is the OneTimeCodeRepository. Arguments reach
     * newRequestQueue in the same order they arrive here, so subscribe comes before observe.
     */
    public static ExternalLinkOpener provideRedirectRepository(AppModule module,
                                                               OneTimeCodeRepository redirectRepository,
                                                               AppRestartState appRestartState,
                                                               Scheduler subscribeScheduler,
                                                               Scheduler observeScheduler) {
        return Preconditions.checkNotNull(
                module.newRequestQueue(redirectRepository, appRestartState, subscribeScheduler, observeScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ExternalLinkOpener get() {
        // Every provider is resolved on each call, left to right, before the module is invoked.
        return provideRedirectRepository(module, oneTimeCodeRepositoryProvider.get(), appRestartStateProvider.get(),
                subscribeScheduler.get(), observeScheduler.get());
    }
}
