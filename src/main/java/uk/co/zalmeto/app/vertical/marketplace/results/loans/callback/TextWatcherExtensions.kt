/*
 * Adds a watcher to an EditText that calls f after each text change and ignores the other two
 * events. A null f leaves a watcher that does nothing, and each call adds another watcher without
 * removing any.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun addAfterTextChangedListener(editText: EditText, f: (() -> Unit)?) {

    editText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            f?.invoke()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no-op
        }
    })
}
