/*
 * Builds a MarketplaceSectionPresenter by pulling seven dependencies from their providers and
 * passing them to SectionFactory.createPresenter. The constructor stores the module and the
 * providers. get() resolves each provider on every call, then hands the values to the static
 * provideSection. provideSection reorders the two schedulers for createPresenter and throws if the
 * module returns null. Callers that already hold the dependencies can skip the providers and call
 * provideSection directly.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplacesection.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionPresenter;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionView;
import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceItemBuilder;
import uk.co.zalmeto.corvettesdk.redirect.OneTimeCodeRepository;

public final class MarketplaceSectionModuleProvidesFactory implements Factory<MarketplaceSectionPresenter> {
    private final SectionFactory module;
    private final Provider<ExternalLinkPresenter<MarketplaceSectionView>> storeProvider;
    private final Provider<OneTimeCodeRepository> redirectorProvider;
    /**
     * The io and main scheduler providers share a type, so only their position in the constructor
     * and create parameters tells them apart. Passing them in the wrong order still compiles but
     * swaps the threads.
     */
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final Provider<UserDataHelper> utilsProvider;
    private final Provider<AnalyticsEvents> analyticsProvider;
    /**
     * Supplies the builder that createPresenter receives last. It is resolved independently of
     * module, so the module's createConverter is not called from this class.
     */
    private final Provider<MarketplaceItemBuilder> interactorProvider;

    public MarketplaceSectionModuleProvidesFactory(SectionFactory module, Provider<ExternalLinkPresenter<MarketplaceSectionView>> storeProvider, Provider<OneTimeCodeRepository> redirectorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<UserDataHelper> utilsProvider, Provider<AnalyticsEvents> analyticsProvider, Provider<MarketplaceItemBuilder> interactorProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.redirectorProvider = redirectorProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
        this.utilsProvider = utilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MarketplaceSectionModuleProvidesFactory create(SectionFactory module, Provider<ExternalLinkPresenter<MarketplaceSectionView>> storeProvider, Provider<OneTimeCodeRepository> redirectorProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<UserDataHelper> utilsProvider, Provider<AnalyticsEvents> analyticsProvider, Provider<MarketplaceItemBuilder> interactorProvider) {
        return new MarketplaceSectionModuleProvidesFactory(module, storeProvider, redirectorProvider, ioSchedulerProvider, mainSchedulerProvider, utilsProvider, analyticsProvider, interactorProvider);
    }

    /**
     * createPresenter takes the main (ui) scheduler before the io one; the two Scheduler
     * parameters share a type, so swapping them would still compile but run work on the wrong
     * thread.
     */
    public static MarketplaceSectionPresenter provideSection(SectionFactory instance, ExternalLinkPresenter<MarketplaceSectionView> store, OneTimeCodeRepository redirector, Scheduler ioScheduler, Scheduler mainScheduler, UserDataHelper utils, AnalyticsEvents analytics, MarketplaceItemBuilder interactor) {
        MarketplaceSectionPresenter ret = instance.createPresenter(store, redirector, mainScheduler, ioScheduler, utils, analytics, interactor);
        // A null presenter fails here with an exception rather than being handed on to whatever
        // requested it.
        Preconditions.checkNotNull(ret, "Cannot return null from a non-@Nullable @Provides method");
        return ret;
    }

    @Override
    public MarketplaceSectionPresenter get() {
        // Each call fetches values from all seven providers; whether these are new objects depends
        // on how each provider is scoped. ioScheduler comes before mainScheduler here to match
        // provideSection's parameter order.
        return provideSection(module, storeProvider.get(), redirectorProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), utilsProvider.get(), analyticsProvider.get(), interactorProvider.get());
    }
}
