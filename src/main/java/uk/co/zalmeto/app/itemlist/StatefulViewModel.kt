/*
 * Observable base whose state setter notifies bound views on every assignment, even when the value
 * is unchanged.
 */
package uk.co.zalmeto.app.itemlist

import androidx.databinding.BaseObservable

abstract class StatefulViewModel : BaseObservable(), Stateful {

    override var state: ViewState = ViewState.Idle
        set(value) {
            field = value
            // 98: data-binding id of the state property
            notifyPropertyChanged(98)
        }
}
