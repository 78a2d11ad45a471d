/*
 * Dagger factory that produces an AnalyticsLogger by calling AnalyticsModule.provideLogUtil. It
 * needs no other dependencies, so get delegates straight to the static provideSettings.
 */
package uk.co.zalmeto.app.utils.di.providers;

import dagger.internal.Preconditions;

import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger;

/**
 * Class for providing Dagger2 dependency injection.
 */
public final class SettingsProvider implements dagger.internal.Factory<AnalyticsLogger> {
    private final AnalyticsModule module;

    public SettingsProvider(AnalyticsModule module) {
        this.module = module;
    }

    @Override
    public AnalyticsLogger get() {
        return provideSettings(module);
    }

    public static SettingsProvider create(AnalyticsModule module) {
        return new SettingsProvider(module);
    }

    public static AnalyticsLogger provideSettings(AnalyticsModule instance) {
        // A null logger from the module makes checkNotNull throw, which aborts the injection.
        return Preconditions.checkNotNull(instance.provideLogUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
