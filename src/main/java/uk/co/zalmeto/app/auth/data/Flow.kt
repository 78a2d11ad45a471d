package uk.co.zalmeto.app.auth.data

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Model class to represent the different flows within login
 */
@DoNotObfuscate
enum class Flow {

    /**
     * The flows are kept in this enum.
     */
    INSTANT_LOGIN,

    QUICK_LOGIN,

    FULL_LOGIN,

    /**
     * Setup Fingerprint
     */
    SETUP_FINGERPRINT,

    /**
     * Change PIN
     */
    CHANGE_PIN,

    /**
     * Logout of the current session
     */
    SESSION_LOGOUT,

    /**
     * Compared with SESSION_LOGOUT, the name suggests a broader logout, though that difference is
     * not defined here.
     */
    FULL_LOGOUT,

    /**
     * Unknown flow
     */
    UNKNOWN
}
