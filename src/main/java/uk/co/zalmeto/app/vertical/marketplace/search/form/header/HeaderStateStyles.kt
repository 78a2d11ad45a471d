package uk.co.zalmeto.app.vertical.marketplace.search.form.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.getColor
import uk.co.zalmeto.app.vertical.marketplace.search.form.HeaderSection
import uk.co.zalmeto.app.vertical.marketplace.search.form.HeaderSectionState

/**
 * SELECTED is black on white, UNSELECTED is grey on isabelline, and COMPLETED is white on
 * red_violet. Text and background must change together to stay readable.
 */
fun applyTextColor(view: TextView, state: HeaderState) {
    val color = when (state) {
        HeaderState.SELECTED -> getColor(view.context, R.color.black)
        HeaderState.UNSELECTED -> getColor(view.context, R.color.mediumTextGrey)
        HeaderState.COMPLETED -> getColor(view.context, R.color.white)
    }

    view.setTextColor(color)
}

fun applyBackgroundColor(view: View, state: HeaderState) {
    val color = when (state) {
        HeaderState.SELECTED -> getColor(view.context, R.color.white)
        HeaderState.UNSELECTED -> getColor(view.context, R.color.isabelline)
        HeaderState.COMPLETED -> getColor(view.context, R.color.red_violet)
    }

    view.setBackgroundColor(color)
}

fun applyCheckVisibility(view: ImageView, state: HeaderState) {
    val visible = if (state == HeaderState.COMPLETED) View.VISIBLE else View.GONE
    view.visibility = visible
}

fun bindHeader(header: MarketplaceHeaderView, headerSections: List<HeaderSection>) {
    // A section with a null state is treated as Unselected, both here and in the observer below.
    val state  = headerSections.map { section ->
        val uiKitState = (section.state.get() ?: HeaderSectionState.Unselected)

        HeaderItem.create(
            section.title,
            mapSectionState(uiKitState),
            section.clickListener
        )
    }

    header.headerItems = state

    //observers
    headerSections.forEachIndexed { index, section ->
        section.state.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(
                    sender: Observable,
                    propertyId: Int
                ) {
                    val sectionState = section.state.get() ?: HeaderSectionState.Unselected
                    val headerState = mapSectionState(sectionState)
                    header.updateItemState(headerState, index)
                }
            }
        )
    }
}

private fun mapSectionState(state: HeaderSectionState): HeaderState = when (state) {
    HeaderSectionState.Selected -> HeaderState.SELECTED
    HeaderSectionState.Completed -> HeaderState.COMPLETED
    HeaderSectionState.Unselected -> HeaderState.UNSELECTED
}
