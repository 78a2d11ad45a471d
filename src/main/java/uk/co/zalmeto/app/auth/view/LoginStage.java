package uk.co.zalmeto.app.auth.view;

/**
 * Represents the different login stages used when configuring the loading views on the host
 * activity
 */
public enum LoginStage {
    /**
     * User onboarding stage
     */
    ONBOARDING(0),
    /**
     * Biometric sign in
     */
    BIOMETRIC(0),
    /**
     * Shows when a user is creating or entering their pin
     */
    PIN(0),
    /**
     * IdX journey
     */
    IDAAS(30),
    /**
     * Corvette Web View
     */
    CORVETTE_WEBVIEW(50),
    /**
     * Corvette Decisioning Web View
     */
    CORVETTE_DECISIONING(50),
    /**
     * Corvette setup
     */
    CORVETTE_SETUP(15),
    /**
     * Blocked user screen for failing age requirement
     */
    AGE_RESTRICTION_BLOCK(0),
    /**
     * Blocked user screen for failing duplicate account
     */
    DUPLICATE_ACCOUNT_BLOCK(0),
    /**
     * Blocked user screen for the default block case
     */
    BLOCKED_USER_BLOCK(0),
    /**
     * Terms and conditions flow
     */
    TS_AND_CS(0),
    /**
     * Logs the user out
     */
    LOG_OUT(0),
    /**
     * Error screen shared between different error scenarios
     */
    ERROR(0);

    /**
     * Fixed per constant. 0 means no timeout, and LoginStageFragment uses values above 0 as its
     * flag.
     */
    private int timeoutSeconds;

    LoginStage(int timeout) {
        timeoutSeconds = timeout;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
