/*
 * Pairs a layout resource id with the observable view model bound into it.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.base

import androidx.databinding.BaseObservable

data class LayoutWithViewModel(val layout: Int, val viewModel: BaseObservable)
