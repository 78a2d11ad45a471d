/*
 * Names the four contexts in which the fingerprint flow can run.
 */
package uk.co.zalmeto.app.auth.stages.biometrics

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class FingerprintMode {
    SETUP_IN_FIRST_LOGIN,
    SETUP_FROM_SETTINGS,
    LOGIN,
    QUICK_LOGIN,
}
