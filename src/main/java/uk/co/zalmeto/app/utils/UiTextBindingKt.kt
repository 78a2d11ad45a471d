/*
 * Binds a UiText to a TextView, choosing how to set the text by its variant.
 */
@file:JvmName("UiTextBindingKt")

package uk.co.zalmeto.app.utils

import android.os.Build
import android.text.Html
import android.widget.TextView

fun bindText(textView: TextView, uiText: UiText?) {
    when (uiText) {
        // Null clears the view rather than leaving old text.
        null -> textView.text = ""
        is UiText.Resource -> textView.setText(uiText.resourceId)
        is UiText.Text -> textView.text = uiText.text
        is UiText.Html -> textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null HTML string becomes empty text. The version branch picks the fromHtml
            // overload the platform supports.
            Html.fromHtml(uiText.text ?: "", Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(uiText.text ?: "")
        }
    }
}
