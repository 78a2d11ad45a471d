/*
 * Property delegate for data binding. A read passes the stored value through the reader hook. A
 * write stores the writer's result, passes it to the listener, then notifies the observer of brId.
 */
package uk.co.zalmeto.app.utils.viewutils

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableProperty<T>(
    private var value: T,
    private val observer: BaseObservable,
    private val binder: BindingHooks<T>,
    private val brId: Int
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            binder.getReader()(value)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // The listener sees the value after the writer's change, not the raw newValue.
        value = binder.getWriter()(newValue)
        binder.getListener()(value)
        // The observer is notified on every set, even when the value did not change.
        observer.notifyPropertyChanged(brId)
    }
}
