/*
 * Keeps URLSpan's link handling and link colour but draws no underline.
 */
package uk.co.zalmeto.app.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A URL span that opens its link like URLSpan but draws the text without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Must run before setUnderlineText(false), since URLSpan's own styling turns the underline
        // on.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
