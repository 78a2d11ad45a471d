/*
 * Prompt responses, sent as the strings "dismiss" or "continue".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class PromptResponse(val value: String) {
    DISMISS("dismiss"),
    CONTINUE("continue"),
}
