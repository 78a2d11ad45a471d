/*
 * Data-binding adapter for the htmlText attribute that runs the string through BulletFormatter
 * before setting it on a TextView.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base.preapproved

import android.widget.TextView
import androidx.databinding.BindingAdapter
import uk.co.zalmeto.app.utils.html.BulletFormatter

@BindingAdapter("htmlText")
fun bindText(textView: TextView, text: String) {
    textView.text = BulletFormatter.htmlToBulletsDefault(text)
}
