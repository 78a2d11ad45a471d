/*
 * On each change, onTextChanged strips the input to digits, formats it as a currency amount for
 * the locale, writes it back and moves the cursor, with the watcher detached so its own setText
 * does not call it again. lastText holds the previous formatted text and is used to shift the
 * cursor when formatting lengthens the text. An optional listener is told after each pass.
 */
package uk.co.zalmeto.app.views;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

import timber.log.Timber;

/**
 * {@link TextWatcher} for {@link CurrencyEditText} that formats the digits of the input
 * as a currency of the given locale.
 */
public class CurrencyTextWatcher implements TextWatcher {

    /**
     * Seeded from the field's text at construction and replaced after every pass.
     */
    private String lastText;
    private final Locale locale;
    private final CurrencyEditText editText;
    private OnTextValueChangeListener valueChangeListener;

    public CurrencyTextWatcher(CurrencyEditText editText, Locale locale) {
        this.editText = editText;
        this.locale = locale;
        Editable currentText = editText.getText();
        if (currentText != null) {
            this.lastText = currentText.toString();
        }
    }

    /**
     * Formats the string into currency
     *
     * @param valueString String with only digits
     * @param locale  locale of the currency format
     * @return formatted currency string without a ".00" decimal part
     */
    private String formatCurrency(String valueString, Locale locale) {
        String formattedString = valueString;
        NumberFormat format = NumberFormat.getCurrencyInstance(locale);

        // Empty input stays empty; otherwise "1234" with Locale.UK formats as "£1,234.00", then
        // "£1,234" once ".00" is removed.
        if (!formattedString.isEmpty()) {
            formattedString = format.format(Double.valueOf(valueString).doubleValue())
                    .replace(".00", "");
        }
        return formattedString;
    }

    void setValueChangeListener(OnTextValueChangeListener listener) {
        valueChangeListener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.removeTextChangedListener(this);

        String inputString = s.toString();
        String cleanString = inputString.replaceAll("[^0-9]", "");
        String formattedString = formatCurrency(cleanString, this.locale);
        editText.setText(formattedString);

        // When formatting lengthens the text, the cursor moves right by the growth: typing "5"
        // after "£123" (start 4) gives "£1,235", six characters against four, so start becomes 6,
        // the end.
        int lengthDiff = formattedString.length() - lastText.length();
        if (lengthDiff > 0) {
            start += lengthDiff;
        }

        try {
            // Positions outside the new text fall back to its end.
            if (start <= formattedString.length() && start >= 0) {
                editText.setSelection(start);
            } else {
                editText.setSelection(formattedString.length());
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        }
        lastText = formattedString;

        // Reattached before the listener runs, so any text the listener sets is formatted too.
        editText.addTextChangedListener(this);
        if (valueChangeListener != null) {
            valueChangeListener.onTextValueChanged();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextValueChangeListener {
        void onTextValueChanged();
    }
}
