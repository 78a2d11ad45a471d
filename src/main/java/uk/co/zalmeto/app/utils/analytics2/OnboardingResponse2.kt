/*
 * Onboarding responses, sent as the strings "dismiss" or "continue".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class OnboardingResponse2(val value: String) {
    DISMISS("dismiss"),
    CONTINUE("continue"),
}
