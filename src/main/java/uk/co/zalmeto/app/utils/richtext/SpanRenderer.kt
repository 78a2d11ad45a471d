/*
 * Turns a SpannedText into a SpannableString by attaching one span per attribute, in list order,
 * and setRichText shows it in a TextView. Links get a LinkSpan, bold gets a bold StyleSpan and
 * superscript gets a SuperscriptSpan. Each location's last value is passed as setSpan's exclusive
 * end. For text "abcd" with location 1..3, the span covers "bc".
 */
@file:JvmName("SpanRenderer")

package uk.co.zalmeto.app.utils.richtext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.widget.TextView
import uk.co.zalmeto.app.utils.richtext.TextAttribute.BoldAttribute
import uk.co.zalmeto.app.utils.richtext.TextAttribute.LinkAttribute
import uk.co.zalmeto.app.utils.richtext.TextAttribute.SuperscriptAttribute

private fun applyLink(string: SpannableString, attribute: LinkAttribute) {
    val span = LinkSpan(attribute.onClickListener, string)
    // EXCLUSIVE_INCLUSIVE makes text inserted at the span's end join the link, while text inserted
    // at its start does not.
    string.setSpan(span,
            attribute.location.first,
            attribute.location.last,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

private fun applyBold(string: SpannableString, attribute: BoldAttribute) {
    val span = StyleSpan(Typeface.BOLD)
    string.setSpan(span,
            attribute.location.first,
            attribute.location.last,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

private fun applySuperscript(string: SpannableString, attribute: SuperscriptAttribute) {
    val span = SuperscriptSpan()
    string.setSpan(span,
            attribute.location.first,
            attribute.location.last,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}

fun setRichText(view: TextView, spannedText: SpannedText?){
    // A null value leaves the view's text and movement method unchanged.
    spannedText ?: return
    // Without LinkMovementMethod, taps never reach the ClickableSpan, so links would not respond.
    view.movementMethod = LinkMovementMethod()
    view.text = spannedText.spannableString()
}

fun SpannedText.spannableString(): SpannableString {
    val str = SpannableString(text)
    // The when is exhaustive over the sealed TextAttribute, so a new subtype would need a branch
    // here to be drawn.
    attributes.forEach{ attr ->
        when (attr){
            is LinkAttribute -> applyLink(str, attr)
            is SuperscriptAttribute -> applySuperscript(str, attr)
            is BoldAttribute -> applyBold(str, attr)
        }
    }

    return str
}
