package uk.co.zalmeto.app.auth.utils;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * Stores the different types of logins provided by the app
 */
@DoNotObfuscate
public enum LoginType {
    /**
     * Each constant is mapped to an analytics name in AuthEventLogger, so a new constant falls to
     * "unknown" there until it is added to that switch.
     */
    USERNAME, PIN, BIOMETRIC
}
