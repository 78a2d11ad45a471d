/*
 * Two response constants, DEFAULT and DISMISS, each constructed from a lowercase string argument.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class PromptResponse2(value: String) {
    DEFAULT("default"), DISMISS("dismiss")
}
