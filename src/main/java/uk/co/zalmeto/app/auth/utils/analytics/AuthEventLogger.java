package uk.co.zalmeto.app.auth.utils.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import uk.co.zalmeto.app.auth.utils.LoginType;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;

/**
 * Logs analytics events related to authentication events.
 */
public class AuthEventLogger {

    /**
     * Every "log_in_error" event carries its cause under the single key "error_type".
     */
    @NonNull
    private static HashMap<String, Object> errorParams(String error) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("error_type", error);
        return parameters;
    }

    /**
     * The default branch only runs for constants added to LoginType and not listed here, which
     * keeps the event from failing.
     */
    @NonNull
    private static String loginTypeName(@NonNull LoginType type) {
        switch (type) {
            case PIN:
                return "pin";
            case BIOMETRIC:
                return "biometrics";
            case USERNAME:
                return "username";
            default:
                return "unknown";
        }
    }

    /**
     * The different possible CTA (call-to-action)s on the login/onboarding screen.
     */
    public enum Cta {
        WEB("web"),
        DIFFERENT_ACCOUNT("different_account");

        /**
         * Set only by the constructor; this string is the exact value reported under the "cta"
         * key.
         */
        private String value;

        Cta(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the CTA to be sent to the analytics provider.
         *
         * @return The CTA value.
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * When a user has entered the wrong PIN.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logFailedPin(AnalyticsTracker tracker) {
        // Sent through identifyUser with the event name, not trackEventWithProperties, so it
        // carries no properties. The same holds for the other identifyUser calls in this class.
        tracker.identifyUser("failed_pin");
    }

    /**
     * If the user taps "forgotten pin" during login
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logForgotPin(AnalyticsTracker tracker) {
        tracker.identifyUser("forgot_pin");
    }

    /**
     * When a user attempts to log in.
     *
     * @param tracker The tracker to log the event with.
     * @param type    The type of login used by the user.
     */
    public static void logLogInAttempt(AnalyticsTracker tracker, LoginType type) {
        Map<String, Object> parameters = new HashMap<>();
        // For example, LoginType.BIOMETRIC is reported as "biometrics", not "biometric".
        parameters.put("login_type", loginTypeName(type));

        tracker.trackEventWithProperties("log_in_attempt", parameters);
    }

    /**
     * When a user taps one of the CTAs.
     *
     * @param tracker The tracker to log the event with.
     * @param cta     The CTA tapped by the user.
     */
    public static void logButtonPress(AnalyticsTracker tracker, Cta cta) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("cta", cta.getValue());

        // Both CTAs share this one event name and differ only by the "cta" value.
        tracker.trackEventWithProperties("app_block_id_button_press", parameters);
    }

    /**
     * When the user taps the "Log In" button during onboarding.
     *
     * @param tracker    The tracker to log the event with.
     * @param screenName The name of the specific onboarding screen.
     */
    public static void logOnboardingLogIn(AnalyticsTracker tracker, String screenName) {
        HashMap<String, Object> parameters = new HashMap<>();
        // A null screenName is put into the map as it is.
        parameters.put("screen_name", screenName);

        tracker.trackEventWithProperties("onboarding_log_in", parameters);
    }

    /**
     * When a user views the screen for that step in the onboarding series.
     *
     * @param tracker The tracker to log the event with.
     * @param step    The step of onboarding that has been viewed.
     */
    public static void logOnboardingView(AnalyticsTracker tracker, int step) {
        // Locale.US keeps the digits ASCII whatever the device locale. Step 2 gives
        // "onboarding_2_view".
        tracker.identifyUser(String.format(Locale.US, "onboarding_%d_view", step));
    }

    /**
     * When a user signs up during onboarding.
     *
     * @param tracker    The tracker to log the event with.
     * @param screenName The name of the onboarding screen the user viewed.
     */
    public static void logOnboardingSignUp(AnalyticsTracker tracker, String screenName) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("screen_name", screenName);

        tracker.trackEventWithProperties("onboarding_sign_up", parameters);
    }

    /**
     * When a new PIN cannot be created due to lack of internet availability.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logPinCreateFailNoInternet(AnalyticsTracker tracker) {
        tracker.identifyUser("pin_create_fail_no_internet");
    }

    /**
     * When an error has occurred while a user is entering their PIN.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logLogInErrorInputPin(AnalyticsTracker tracker) {
        // Same event name as the PIN-creation error; only "error_type" tells them apart.
        tracker.trackEventWithProperties("log_in_error", errorParams("input_pin"));
    }

    /**
     * Log when an error occurs while creating a PIN.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logLogInErrorCreatePin(AnalyticsTracker tracker) {
        tracker.trackEventWithProperties("log_in_error", errorParams("create_pin"));
    }

    /**
     * When a user views the biometric set up page.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logSetupBiometricsView(AnalyticsTracker tracker) {
        tracker.identifyUser("setup_biometrics_view");
    }

    /**
     * When a user views the first step of choosing a PIN page.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logSetupPin1View(AnalyticsTracker tracker) {
        tracker.identifyUser("setup_pin1_view");
    }

    /**
     * When a user views the second step of choosing a PIN page.
     *
     * @param tracker The tracker to log the event with.
     */
    public static void logSetupPin2View(AnalyticsTracker tracker) {
        tracker.identifyUser("setup_pin2_view");
    }
}
