/*
 * Backs one selectable payment option for data binding. Each setter stores its value and notifies
 * the bound property. Checking the option also reports its id to onCheckedListener.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable

class PaymentOptionModel(
        val optionId: Int,
        titleText: String,
        private val defaultIcon: Int?,
        override val viewModel: PaymentFormModel,
        @LayoutRes override val layoutRes: Int,
        val onCheckedListener: ((Int) -> Unit)?)
    : BaseObservable(), PaymentOption {

    override var isChecked = false
        private set
    override var title: String = titleText
        private set
    override var currentIcon: Int? = defaultIcon
        private set


    override fun setTitle(value: String) {
        this.title = value
        notifyPropertyChanged(92) // binding id of title
    }

    override fun setCurrentIcon(icon: Int?) {
        this.currentIcon = icon
        notifyPropertyChanged(49) // binding id of currentIcon
    }

    /**
     * The binding is notified for both values, but only checking calls back. It calls back on
     * every call with true, even when the option is already checked.
     */
    override fun setChecked(value: Boolean) {
        isChecked = value
        notifyPropertyChanged(20) // binding id of checked

        if (isChecked) {
            onCheckedListener?.invoke(optionId)
        }
    }
}
