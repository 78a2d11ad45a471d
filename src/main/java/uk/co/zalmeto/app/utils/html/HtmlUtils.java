/*
 * Converts an HTML string to styled text, using the Html.fromHtml overload that matches the
 * device's API level; null input gives empty styled text.
 */
package uk.co.zalmeto.app.utils.html;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

public class HtmlUtils {


    public static Spanned fromHtml(String source) {

        if (source == null) {
            return new SpannableString("");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }
}
