/*
 * Toolbar whose setTitle writes into the TextView with id actionBarTitle in its own layout instead
 * of calling the base setTitle, after shortening the title.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.intellectsoft.experian.R;

public class AppToolbar extends Toolbar {

    public AppToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.actionBarTitle)).setText(truncateTitle(title));
    }

    /**
     * A null title becomes empty text. A title longer than 30 characters keeps its first 27 and
     * gains "...", so a 40-character title comes out exactly 30 long.
     */
    private CharSequence truncateTitle(CharSequence title) {
        CharSequence text = title;
        final int maxTitleLength = 30;
        if (text != null && text.length() > maxTitleLength) {
            text = String.format("%s...", text.subSequence(0, maxTitleLength - 3));
        }
        if (text == null) {
            text = "";
        }

        return text;
    }
}
