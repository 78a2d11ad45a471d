/*
 * Journey kinds. SIGN_UP sends "signup"; the others send their lowercase names.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class JourneyType(val value: String) {
    SIGN_UP("signup"),
    PROPOSITION("proposition"),
    CONNECTED("connected"),
    BOOSTED("boosted")
}
