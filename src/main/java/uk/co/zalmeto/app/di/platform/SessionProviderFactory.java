/*
 * Builds a SessionCleaner through AppModule.newSessionManager from seven dependencies: endpoint
 * config, user data helper, preferences store, notification settings, analytics events, feature
 * flags and a review prompter. Each arrives as a provider. get() resolves all seven in that order
 * and passes them, with the module, to the static method, which throws NullPointerException if the
 * module returns null. The seven types all differ, so a misordered argument fails to compile. When
 * editing, go by each field's declared type, not its name.
 */
package uk.co.zalmeto.app.di.platform;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.notifications.session.SessionCleaner;
import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

/**
 * Factory class which instantiates Session Cleaner objects.
 */
public final class SessionProviderFactory implements Factory<SessionCleaner> {

    /**
     * Yields an EndpointConfig, which newSessionManager receives first.
     */
    private final Provider<EndpointConfig> corvetteSdkProvider;

    private final Provider<UserDataHelper> appUtilsProvider;

    private final Provider<PreferencesStore> storageProvider;

    private final Provider<NotificationSettings> configProvider;

    /**
     * Yields AnalyticsEvents, which is passed fifth.
     */
    private final Provider<AnalyticsEvents> cacheProvider;

    /**
     * Yields a FeatureFlagProvider, which is passed sixth.
     */
    private final Provider<FeatureFlagProvider> preferencesProvider;

    private final Provider<ReviewPrompter> serviceProvider;

    private final AppModule module;

    public SessionProviderFactory(
            final AppModule module,
            final Provider<EndpointConfig> corvetteSdkProvider,
            final Provider<UserDataHelper> appUtilsProvider,
            final Provider<PreferencesStore> storageProvider,
            final Provider<NotificationSettings> configProvider,
            final Provider<AnalyticsEvents> cacheProvider,
            final Provider<FeatureFlagProvider> preferencesProvider,
            final Provider<ReviewPrompter> serviceProvider) {
        this.module = module;
        this.corvetteSdkProvider = corvetteSdkProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
    }

    public static SessionProviderFactory create(
            final AppModule module,
            final Provider<EndpointConfig> corvetteSdkProvider,
            final Provider<UserDataHelper> appUtilsProvider,
            final Provider<PreferencesStore> storageProvider,
            final Provider<NotificationSettings> configProvider,
            final Provider<AnalyticsEvents> cacheProvider,
            final Provider<FeatureFlagProvider> preferencesProvider,
            final Provider<ReviewPrompter> serviceProvider) {
        return new SessionProviderFactory(module, corvetteSdkProvider, appUtilsProvider, storageProvider,
                configProvider, cacheProvider, preferencesProvider, serviceProvider);
    }

    /**
     * Parameter names mirror the fields, and the order here must match newSessionManager's
     * signature exactly.
     */
    public static SessionCleaner provideSession(AppModule module, EndpointConfig corvetteSdk,
            UserDataHelper appUtils,
            PreferencesStore storage, NotificationSettings config, AnalyticsEvents cache,
            FeatureFlagProvider preferences,
            ReviewPrompter service) {
        return Preconditions.checkNotNull(
                module.newSessionManager(corvetteSdk, appUtils, storage, config, cache, preferences, service),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionCleaner get() {
        // All seven providers are asked on every call, so each binding's result is fetched again
        // before the module runs.
        return provideSession(module, corvetteSdkProvider.get(), appUtilsProvider.get(),
                storageProvider.get(), configProvider.get(), cacheProvider.get(),
                preferencesProvider.get(), serviceProvider.get());
    }
}
