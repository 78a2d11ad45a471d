/*
 * Text field that reformats each edit as a UK currency amount through a CurrencyTextWatcher and
 * gives callers the digits-only value.
 */
package uk.co.zalmeto.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {
    private CurrencyTextWatcher watcher;

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        attachWatcher();
    }

    private void attachWatcher() {
        // Removes any earlier watcher so that only one formatter is registered. The new watcher
        // records the field's current text as its starting point.
        if (watcher != null) {
            removeTextChangedListener(watcher);
        }
        watcher = new CurrencyTextWatcher(this, Locale.UK);
        addTextChangedListener(watcher);
    }

    public String getValue() {
        if (getText() != null) {
            // Strips every non-digit, decimal point included, so "£1,234" gives "1234"; no digits
            // or null text gives "".
            String realValue = getText().toString().replaceAll("[^0-9]", "");
            if (realValue.length() == 0){
                realValue = "";
            }
            return realValue;
        } else {
            return "";
        }
    }

    /**
     * Support for the OnTextValueChangeListener
     *
     * @param listener An instance of OnTextValueChangeListener
     */
    public void setOnTextValueChangeListener(CurrencyTextWatcher.OnTextValueChangeListener listener) {
        // The listener is called after each reformatting pass.
        watcher.setValueChangeListener(listener);
    }

}
