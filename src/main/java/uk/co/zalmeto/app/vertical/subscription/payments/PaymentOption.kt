/*
 * Observable view state of one payment option: its title, icon, checked flag, form model and the
 * layout that shows it.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.annotation.LayoutRes
import androidx.databinding.Observable

interface PaymentOption : Observable {
    val title: String
    fun setTitle(value: String)
    val currentIcon: Int?
    fun setCurrentIcon(icon: Int?)
    val isChecked: Boolean
    fun setChecked(value: Boolean)
    val viewModel: PaymentFormModel

    @get:LayoutRes val layoutRes: Int
}
