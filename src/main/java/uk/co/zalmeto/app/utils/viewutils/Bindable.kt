/*
 * Makes a BindableProperty delegate for this observable. The init block runs once on fresh hooks
 * before the delegate is built, so the hooks it sets apply from the first access.
 */
package uk.co.zalmeto.app.utils.viewutils

import androidx.databinding.BaseObservable

fun <T> BaseObservable.bindable(
    value: T,
    brId: Int,
    init: BindingHooks<T>.() -> Unit = {}
): BindableProperty<T> {
    val binder = BindingHooks<T>()
    binder.init()

    return BindableProperty(
            value = value,
            observer = this,
            binder = binder,
            brId = brId
    )
}
