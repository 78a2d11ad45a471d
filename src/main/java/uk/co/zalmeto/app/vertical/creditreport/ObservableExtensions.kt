/*
 * Adds a change callback to a ScreenState field that passes each new non-null value to block and
 * skips null values.
 */
package uk.co.zalmeto.app.vertical.creditreport

import androidx.databinding.Observable
import androidx.databinding.ObservableField

internal fun ObservableField<ScreenState>.onChanged(block: (ScreenState) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            get()?.let(block)
        }
    })
}
