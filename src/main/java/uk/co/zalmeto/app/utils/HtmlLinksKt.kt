/*
 * Turns Markdown into clickable HTML links in a TextView. MarkdownProcessor produces HTML first,
 * and Html.fromHtml parses it into spans.
 */
@file:JvmName("HtmlLinksKt")

package uk.co.zalmeto.app.utils

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

fun setLinkedHtml(textView: TextView, htmlString: String?) {
    // A null string leaves the view's current text and movement method unchanged.
    if (htmlString == null) {
        return
    }
    // Without LinkMovementMethod, the link spans would render but taps would not open them.
    textView.movementMethod = LinkMovementMethod.getInstance()

    val htmlLine = org.markdownj.MarkdownProcessor().markdown(htmlString)
    val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlLine, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(htmlLine)
    }
    val spannable = SpannableString(spanned)
    // getSpans returns an array, so removing spans inside the loop is allowed. Each replacement
    // keeps the same url and range.
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
    }
    // Trimming removes leading and trailing whitespace, such as the line breaks that paragraph
    // tags leave.
    textView.text = spannable.trim()
}
