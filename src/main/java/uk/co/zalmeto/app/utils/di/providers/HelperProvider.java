/*
 * Dagger factory that produces a ScreenListener through AnalyticsModule.provideEventSource. Each
 * call to get pulls an AnalyticsTracker from the injected provider and passes it to the static
 * provideHelper. provideHelper rejects a null result from the module, so a null listener never
 * reaches an injection site.
 */
package uk.co.zalmeto.app.utils.di.providers;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics2.ScreenListener;

/**
 * Class for providing Dagger2 dependency injection.
 */
public final class HelperProvider implements dagger.internal.Factory<ScreenListener> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsTracker> sourceProvider;

    public HelperProvider(AnalyticsModule module, Provider<AnalyticsTracker> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ScreenListener get() {
        // The tracker is fetched from the provider on every call; whether it is a new instance
        // depends on that provider's scope.
        return provideHelper(module, sourceProvider.get());
    }

    public static HelperProvider create(AnalyticsModule module, Provider<AnalyticsTracker> sourceProvider) {
        return new HelperProvider(module, sourceProvider);
    }

    public static ScreenListener provideHelper(AnalyticsModule instance, AnalyticsTracker source) {
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.provideEventSource(source), "Cannot return null from a non-@Nullable @Provides method");
    }
}
