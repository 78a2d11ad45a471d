/*
 * Pairs a section title with its observable selection state and a tap callback.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import androidx.databinding.ObservableField

data class HeaderSection(
    val title: String,
    val state: ObservableField<SectionState>,
    val clickListener: () -> Unit,
)
