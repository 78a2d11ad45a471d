/*
 * Static setters that place dependencies into fields of an ExperianApp instance, one method per
 * field, in the member-injection style used by Dagger. Each call only assigns its argument, with
 * no null check, and a second call replaces the earlier value. Several method names do not match
 * the field or type they handle, so go by the field each one writes.
 */
package uk.co.zalmeto.app;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.content.TipsSource;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.preferences.TipRepository;
import uk.co.zalmeto.app.vertical.notification.UpsellWelcomePushScheduler;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;
import uk.co.zalmeto.corvettesdk.ping.PingRepository;

public final class AppInjector {
    /**
     * Despite its name, this sets analyticsTracker to an AnalyticsTracker.
     */
    public static void injectPreferencesHelper(ExperianApp experianApp, AnalyticsTracker analyticsTracker) {
        experianApp.analyticsTracker = analyticsTracker;
    }

    public static void injectObservable(ExperianApp experianApp, dagger.android.DispatchingAndroidInjector<Object> injector) {
        experianApp.androidInjector = injector;
    }

    /**
     * The EndpointConfig here is the corvettesdk type, not the one in auth.data.model.
     */
    public static void injectCorvetteSdk(ExperianApp experianApp, EndpointConfig corvetteSdk) {
        experianApp.corvetteSdk = corvetteSdk;
    }

    /**
     * Stores the TipRepository in creditTipsHelper.
     */
    public static void injectSettingsStore(ExperianApp experianApp, TipRepository tipRepository) {
        experianApp.creditTipsHelper = tipRepository;
    }

    public static void injectOptionsHolder(ExperianApp experianApp, TipsSource tipsSource) {
        experianApp.creditTipsProvider = tipsSource;
    }

    /**
     * Stores AuthPreferences in dataManager.
     */
    public static void injectAccountRepository(ExperianApp experianApp, AuthPreferences authPreferences) {
        experianApp.dataManager = authPreferences;
    }

    public static void injectSessionHolder(ExperianApp experianApp, AnalyticsEvents analyticsEvents) {
        experianApp.experianAnalytics = analyticsEvents;
    }

    /**
     * Stores the FeatureFlagProvider in featureFlags.
     */
    public static void injectSecureStore(ExperianApp experianApp, FeatureFlagProvider featureFlagProvider) {
        experianApp.featureFlags = featureFlagProvider;
    }

    public static void injectIoScheduler(ExperianApp experianApp, Scheduler scheduler) {
        experianApp.ioScheduler = scheduler;
    }

    public static void injectPingService(ExperianApp experianApp, PingRepository pingRepository) {
        experianApp.pingService = pingRepository;
    }

    public static void injectSdkHandler(ExperianApp experianApp, SplunkLogger splunkLogger) {
        experianApp.splunk = splunkLogger;
    }

    public static void injectPushScheduler(ExperianApp experianApp, UpsellWelcomePushScheduler upsellWelcomePushScheduler) {
        experianApp.upsellWelcomePushScheduler = upsellWelcomePushScheduler;
    }

    /**
     * Stores the UserDataHelper in appPreferences.
     */
    public static void injectHelper(ExperianApp experianApp, UserDataHelper userDataHelper) {
        experianApp.appPreferences = userDataHelper;
    }
}
