/*
 * A clickable span that runs a handler on tap, then resets the selection on its own spannable, and
 * draws in the link colour without an underline.
 */
package uk.co.zalmeto.app.utils.richtext

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Handles click events and style for links
 */
internal class LinkSpan(private val clickHandler:() -> Unit, private val spannable: Spannable) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Moves the selection to the start, clearing the highlight LinkMovementMethod leaves on a
        // tapped link.
        Selection.setSelection(spannable, 0)
        clickHandler()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link colour set by the superclass but removes the underline it adds.
        ds.isUnderlineText = false
    }
}
