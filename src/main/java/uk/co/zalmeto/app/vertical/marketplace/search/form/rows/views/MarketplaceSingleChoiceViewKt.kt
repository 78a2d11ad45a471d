/*
 * Data binding adapter: an options attribute on a MarketplaceSingleChoiceView in a layout calls
 * this, which passes the list to the view's setOptions.
 */
@file:JvmName("MarketplaceSingleChoiceViewKt")

package uk.co.zalmeto.app.vertical.marketplace.search.form.rows.views

import androidx.databinding.BindingAdapter
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.MarketplaceSingleChoiceOption

@BindingAdapter("options")
fun setOptions(marketplaceSingleChoiceView: MarketplaceSingleChoiceView, options: List<MarketplaceSingleChoiceOption>) {
    marketplaceSingleChoiceView.setOptions(options)
}
