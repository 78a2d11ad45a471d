package uk.co.zalmeto.app.auth.utils;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * The possible results of a login flow.
 */
@DoNotObfuscate
public enum LoginResults {
    /**
     * Signifies the user successfully logged in
     */
    SUCCESS,

    /**
     * Signifies the library has not been used correctly
     */
    INCORRECT_USE_OF_LIBRARY,

    /**
     * Signifies the user cancelled the login flow
     */
    LOGIN_CANCELLED
}
