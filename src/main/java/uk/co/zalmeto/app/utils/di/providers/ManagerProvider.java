/*
 * Dagger factory that produces AnalyticsEvents through AnalyticsModule.provideTracker. The tracker
 * comes from one provider and the ScreenListener from another, which can be the HelperProvider
 * factory. get resolves both providers first and then calls the static provideManager.
 * provideManager turns a null return from the module into a NullPointerException.
 */
package uk.co.zalmeto.app.utils.di.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;

/**
 * Class for providing Dagger2 dependency injection.
 */
public final class ManagerProvider implements dagger.internal.Factory<AnalyticsEvents> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsTracker> sourceProvider;

    private final Provider<ScreenListener> helperProvider;

    /**
     * All three dependencies are stored as they are; nothing is resolved until get runs.
     */
    public ManagerProvider(AnalyticsModule module,
                           Provider<AnalyticsTracker> sourceProvider,
                           Provider<ScreenListener> helperProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public AnalyticsEvents get() {
        // The source provider is resolved before the helper provider, so any side effects of the
        // tracker happen first.
        return provideManager(module, sourceProvider.get(), helperProvider.get());
    }

    public static ManagerProvider create(AnalyticsModule module,
                                         Provider<AnalyticsTracker> sourceProvider,
                                         Provider<ScreenListener> helperProvider) {
        return new ManagerProvider(module, sourceProvider, helperProvider);
    }

    public static AnalyticsEvents provideManager(AnalyticsModule instance,
                                                   AnalyticsTracker source,
                                                   ScreenListener helper) {
        // The module receives the resolved tracker and listener; a null return stops injection
        // with this message rather than letting null through.
        return Preconditions.checkNotNull(instance.provideTracker(source, helper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
