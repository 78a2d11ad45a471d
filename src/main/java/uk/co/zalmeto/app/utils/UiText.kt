/*
 * Text to display can come from a string resource, a plain string, or a nullable HTML string.
 */
package uk.co.zalmeto.app.utils

import androidx.annotation.StringRes

sealed class UiText {
    data class Resource(
        @StringRes val resourceId: Int,
    ) : UiText()

    data class Text(
        val text: String
    ) : UiText()

    data class Html(
        val text: String?
    ) : UiText()
}
