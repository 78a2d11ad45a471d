/*
 * Replacement of the data binding adapters library (androidx.databinding:databinding-adapters),
 * which is not served here: the View adapters that the app's bindings call. Paddings are in
 * pixels, as bindings read them from dimension resources.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPadding(View view, float padding) {
        // Math.round takes a padding below half a pixel to 0; the library's adapter gives any
        // nonzero padding at least 1 pixel, or -1 when negative.
        int pixels = Math.round(padding);
        view.setPadding(pixels, pixels, pixels, pixels);
    }

    public static void setPaddingStart(View view, float padding) {
        view.setPaddingRelative(Math.round(padding), view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float padding) {
        view.setPadding(view.getPaddingLeft(), Math.round(padding), view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
