/*
 * Turns header states into colours and check-mark visibility, and connects a list of form sections
 * to a MarketplaceHeaderView. bindHeader first converts each section's current state into a
 * HeaderItem and assigns the list to the view, which rebuilds its tabs. It then registers a
 * callback on each section so that later state changes reach the matching tab by position.
 */
@file:JvmName("HeaderStateStyles")

package uk.co.zalmeto.app.vertical.marketplace.search.form.header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.getColorCompat
import uk.co.zalmeto.app.vertical.marketplace.search.form.HeaderSection
import uk.co.zalmeto.app.vertical.marketplace.search.form.SectionState

/**
 * Completed tabs get white text on red_violet (see applyBackgroundColor), selected tabs black on
 * white, and unselected tabs grey on isabelline.
 */
fun applyTextColor(view: TextView, state: HeaderState) {
    val color = when (state) {
        HeaderState.SELECTED -> view.context.getColorCompat(R.color.black)
        HeaderState.UNSELECTED -> view.context.getColorCompat(R.color.mediumTextGrey)
        HeaderState.COMPLETED -> view.context.getColorCompat(R.color.white)
    }

    view.setTextColor(color)
}

fun applyBackgroundColor(view: View, state: HeaderState) {
    val color = when (state) {
        HeaderState.SELECTED -> view.context.getColorCompat(R.color.white)
        HeaderState.UNSELECTED -> view.context.getColorCompat(R.color.isabelline)
        HeaderState.COMPLETED -> view.context.getColorCompat(R.color.red_violet)
    }

    view.setBackgroundColor(color)
}

/**
 * The check icon shows only for COMPLETED, and GONE frees its space otherwise.
 */
fun applyCheckVisibility(view: ImageView, state: HeaderState) {
    val visible = if (state == HeaderState.COMPLETED) View.VISIBLE else View.GONE
    view.visibility = visible
}

fun bindHeader(header: MarketplaceHeaderView, headerSections: List<HeaderSection>) {
    // A section whose state field holds null is shown as unselected, both here and in the callback
    // below.
    val state  = headerSections.map { section ->
        val uiKitState = (section.state.get() ?: SectionState.Unselected)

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
                    val sectionState = section.state.get() ?: SectionState.Unselected
                    val headerState = mapSectionState(sectionState)
                    header.updateItemState(headerState, index)
                }
            }
        )
    }
}

private fun mapSectionState(state: SectionState): HeaderState = when (state) {
    SectionState.Selected -> HeaderState.SELECTED
    SectionState.Completed -> HeaderState.COMPLETED
    SectionState.Unselected -> HeaderState.UNSELECTED
}
