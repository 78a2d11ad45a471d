/*
 * Wipes local session state through a set of stores and services. onClear only drops the SDK
 * tenant. clearAll clears the SDK tenant only when asked, then clears user data, the preferences
 * store and notification settings. After that it records notifications as off, flushes and resets
 * analytics, and resets the review prompter. The steps run in sequence with no error handling, so
 * if one clear throws, the steps after it do not run.
 */
package uk.co.zalmeto.app.notifications.session;

import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

public class DefaultSessionCleaner implements SessionCleaner {
    private UserDataHelper settings;
    private NotificationSettings history;
    private EndpointConfig sdk;
    private PreferencesStore secureStore;
    private AnalyticsEvents preferences;
    private ReviewPrompter session;

    public DefaultSessionCleaner(EndpointConfig sdk, UserDataHelper settings, PreferencesStore secureStore,
                                 NotificationSettings history, AnalyticsEvents preferences,
                                 FeatureFlagProvider featureFlagProvider, ReviewPrompter session) {
        this.sdk = sdk;
        this.settings = settings;
        this.secureStore = secureStore;
        this.history = history;
        this.preferences = preferences;
        this.session = session;
    }

    private void clearAccount() {
        // Setting the tenant to null is how the SDK side of the account is dropped.
        sdk.setTenant(null);
    }

    @Override
    public void onClear() {
        clearAccount();
    }

    @Override
    public void clearAll(boolean clearSdkData) {
        // With false the SDK keeps its tenant while all local app data is still cleared.
        if(clearSdkData) {
            clearAccount();
        }
        settings.clear();
        secureStore.clear();
        history.clear();
        // Notifications are reported as off before the flush and reset, matching the cleared
        // notification flags.
        preferences.trackToggle(false);
        // Flush comes before reset so pending analytics events, including the toggle just tracked,
        // are sent before the reset.
        preferences.flush();
        preferences.reset();
        session.reset();
    }
}
