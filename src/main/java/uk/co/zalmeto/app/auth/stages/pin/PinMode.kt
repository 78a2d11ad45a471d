/*
 * Lists the PIN screen modes; isLogin is true only for QUICK_LOGIN and FULL_LOGIN.
 */
package uk.co.zalmeto.app.auth.stages.pin

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class PinMode
{
    SETUP,
    QUICK_LOGIN,
    FULL_LOGIN,
    SETUP_FINGERPRINT,
    CHANGE_PIN;

    val isLogin: Boolean
        get() = this@PinMode == QUICK_LOGIN || this@PinMode == FULL_LOGIN
}
