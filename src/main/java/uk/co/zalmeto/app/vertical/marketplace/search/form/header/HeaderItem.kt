/*
 * Holds one header tab's title, click action and state, with the state wrapped in an
 * ObservableField so that views bound to it can follow later changes without the item being
 * rebuilt.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.header

import androidx.databinding.ObservableField

data class HeaderItem private constructor(
    val title: String? = null,
    val state: ObservableField<HeaderState>? = null,
    val clickListener: (() -> Unit)?
) {
    companion object {
        fun create(
            title: String,
            state: HeaderState,
            clickListener: () -> Unit,
        ) : HeaderItem {
            return HeaderItem(
                title = title,
                state = ObservableField(state),
                clickListener = clickListener
            )
        }
    }
}
