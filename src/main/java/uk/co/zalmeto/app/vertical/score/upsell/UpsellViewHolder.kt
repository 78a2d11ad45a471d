/*
 * RecyclerView row holder for an upsell card. Factory.create inflates the row's binding, and bind
 * hands a view model to the layout. bind can run again on the same holder to show a different
 * card.
 */
package uk.co.zalmeto.app.vertical.score.upsell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.RowScoreUpsellContainerBinding

class UpsellViewHolder(private val binding: RowScoreUpsellContainerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: UpsellViewModel) {
        binding.setUpsell(viewModel)
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup): UpsellViewHolder {
            // Passing false leaves attaching the row to the RecyclerView.
            val rowBinding = RowScoreUpsellContainerBinding.inflate(
                inflater,
                parent,
                false
            )
            return UpsellViewHolder(rowBinding)
        }
    }
}
