/*
 * Static wrappers over Paint's text measuring; the private constructor keeps the class from being
 * instantiated.
 */
package uk.co.zalmeto.app.utils.viewutils;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Measures text drawn with a paint.
 */
public final class TextBoundsUtils {

    private TextBoundsUtils() {
    }

    /**
     * The smallest rectangle that encloses the whole text, relative to its origin.
     */
    public static Rect getTextBounds(String text, Paint paint) {
        Rect bounds = new Rect();
        // Measures the whole string, and a null text throws at text.length(). The bounds cover the
        // drawn glyphs, so their width can differ from getTextWidth.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * The advance width of the text.
     */
    public static float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }
}
