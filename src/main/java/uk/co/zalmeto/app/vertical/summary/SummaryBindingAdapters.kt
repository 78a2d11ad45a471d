/*
 * Data-binding adapters for the summary layouts. iconType maps an int to one of three pink
 * drawables, htmlText renders a string as HTML, and viewHeight sets a view's height in pixels.
 */
package uk.co.zalmeto.app.vertical.summary

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import net.intellectsoft.experian.R

object SummaryBindingAdapters {

    @JvmStatic
    @BindingAdapter("iconType")
    fun setIcon(imageView: ImageView, value: Int) {

        // value indexes IconType by position, so a value outside values() throws instead of
        // falling back.
        val drawable = when(IconType.values()[value]) {
            IconType.CARDS -> imageView.context.getDrawable(R.drawable.ic_cards_pink)
            IconType.LOANS -> imageView.context.getDrawable(R.drawable.ic_loans_pink)
            IconType.MORTGAGES -> imageView.context.getDrawable(R.drawable.ic_mortgages_pink)
        }

        imageView.setImageDrawable(drawable)
    }

    @Suppress("deprecation")
    @JvmStatic
    @BindingAdapter("htmlText")
    fun setHtmlText(textView: TextView, htmlText: CharSequence) {
        // From API 24 the flags overload runs in legacy mode, and older versions use the
        // one-argument form. htmlText must be a String at runtime, or the cast throws.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(htmlText as String, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(htmlText as String)
    }

    @JvmStatic
    @BindingAdapter("viewHeight")
    fun setViewHeight(view: View, height: Float) {
        val layoutParams = view.layoutParams
        // The height is truncated, so for example 12.7 becomes 12. Reassigning layoutParams makes
        // the view request a new layout.
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }
}
