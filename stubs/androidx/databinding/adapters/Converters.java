/*
 * Replacement of the data binding adapters library (androidx.databinding:databinding-adapters),
 * which is not served here: the conversion that the app's bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    private Converters() {
    }

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
