/*
 * One single-choice option: its observable selection state, title, optional images, options per
 * row and click callback.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice

import androidx.databinding.ObservableField

data class MarketplaceSingleChoiceOption(
    val state: ObservableField<ChoiceState>,
    val title: String,
    val image: MarketplaceSingleChoiceOptionImage?,
    val choicesPerRow: Int,
    val onClick: () -> Unit
)
