/*
 * Prompt phase; the controller never shows the prompt for Unknown.
 */
package uk.co.zalmeto.app.vertical.review.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class ReviewPromptStateType {
    NeverSeen,
    Rated,
    Postponed,
    Unknown
}
