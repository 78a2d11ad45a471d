/*
 * Login methods, each sent as its lowercase string, including "unknown".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class LoginMethod(val value: String) {
    PIN("pin"),
    BIOMETRICS("biometrics"),
    USERNAME("username"),
    UNKNOWN("unknown")
}
