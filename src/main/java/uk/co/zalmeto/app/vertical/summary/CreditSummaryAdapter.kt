/*
 * A RecyclerView adapter over a list of SummaryRow. getItemViewType maps each row subtype to a
 * RowType int. onCreateViewHolder maps that int back to a holder built by the holder's FACTORY.
 * onBindViewHolder casts the row to the subtype that matches the holder. All three mappings must
 * agree, or binding fails with a cast error. setRows swaps the whole list.
 */
package uk.co.zalmeto.app.vertical.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.CreditSummaryAccountBinding
import uk.co.zalmeto.app.binding.CreditSummaryEmptyAccountBinding
import uk.co.zalmeto.app.binding.SummaryCardBinding
import uk.co.zalmeto.app.binding.CreditSummaryEmptyAccountBindingImpl
import uk.co.zalmeto.app.binding.SummaryActionBinding
import uk.co.zalmeto.app.binding.WeCanHelpRowBinding
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewHolder

internal class CreditSummaryAdapter(private var rows: List<SummaryRow>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())

        // fromIndex falls back to UPSELL for unknown ints, so a bad view type builds an upsell
        // holder instead of throwing.
        return when (RowType.fromIndex(viewType)) {
            RowType.ACTIVE_ACCOUNT -> ActiveAccountViewHolder.FACTORY.create(inflater, parent)
            RowType.NO_ACTIVE_ACCOUNT -> NoActiveAccountViewHolder.FACTORY.create(inflater, parent)
            RowType.WE_CAN_HELP -> WeCanHelpViewHolder.FACTORY.create(inflater, parent)
            // UpsellViewHolder comes from the score upsell package, with its own Factory.
            RowType.UPSELL -> UpsellViewHolder.create(inflater, parent)
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int {
        // The int returned here is what onCreateViewHolder receives. It must equal the RowType's
        // position in values() for fromIndex to round-trip: for example, ButtonRow gives 2, and
        // values()[2] is WE_CAN_HELP.
        return when (rows[position]) {
            is SummaryRow.DataRow -> RowType.ACTIVE_ACCOUNT.value
            is SummaryRow.ItemRow -> RowType.NO_ACTIVE_ACCOUNT.value
            is SummaryRow.ButtonRow -> RowType.WE_CAN_HELP.value
            is SummaryRow.UpsellRow -> RowType.UPSELL.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]

        // Each cast assumes the holder was created for this row's view type. A holder of any other
        // class is left unbound.
        when(holder) {
            is ActiveAccountViewHolder -> holder.bind((row as SummaryRow.DataRow).rowData)
            is NoActiveAccountViewHolder -> holder.bind((row as SummaryRow.ItemRow).rowData)
            is WeCanHelpViewHolder -> holder.bind(row as SummaryRow.ButtonRow)
            is UpsellViewHolder -> holder.bind((row as SummaryRow.UpsellRow).upsellButtonViewModel)
        }
    }

    /**
     * This replaces the list reference and redraws every row with no diffing, so all visible
     * holders rebind.
     */
    fun setRows(updatedRows: List<SummaryRow>) {
        rows = updatedRows
        notifyDataSetChanged()
    }

    private class ActiveAccountViewHolder(
            private val binding: CreditSummaryAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActiveAccountRow) {
            binding.setSummary(row)
        }

        /**
         * One stateless instance is shared through the companion FACTORY.
         */
        internal class ActiveAccountViewHolderFactory {

            fun create(inflater: LayoutInflater, parent: ViewGroup)
                    : ActiveAccountViewHolder {

                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = SummaryCardBinding.inflate(inflater, parent, false)
                return ActiveAccountViewHolder(binding)
            }
        }

        companion object {
            val FACTORY = ActiveAccountViewHolderFactory()
        }
    }

    private class NoActiveAccountViewHolder(
            private val binding: CreditSummaryEmptyAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRow) {
            binding.setViewModel(row)
        }

        internal class NoActiveAccountViewHolderFactory {

            fun create(inflater: LayoutInflater, parent: ViewGroup)
                    : NoActiveAccountViewHolder {

                val binding = CreditSummaryEmptyAccountBindingImpl.inflate(inflater, parent, false)
                return NoActiveAccountViewHolder(binding)
            }
        }

        companion object {
            val FACTORY = NoActiveAccountViewHolderFactory()
        }
    }

    private class WeCanHelpViewHolder(
            private val binding: WeCanHelpRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: SummaryRow.ButtonRow) {
            binding.setViewModel(row)
        }

        internal class WeCanHelpViewHolderFactory {

            fun create(inflater: LayoutInflater, parent: ViewGroup)
                    : WeCanHelpViewHolder {

                val binding = SummaryActionBinding.inflate(inflater, parent, false)
                return WeCanHelpViewHolder(binding)
            }
        }

        companion object {
            val FACTORY = WeCanHelpViewHolderFactory()
        }
    }

    /**
     * The values run 0 to 3 in declaration order, so each value equals the entry's position, which
     * fromIndex depends on.
     */
    internal enum class RowType private constructor(val value: Int) {
        ACTIVE_ACCOUNT(0),
        NO_ACTIVE_ACCOUNT(1),
        WE_CAN_HELP(2),
        UPSELL(3);

        companion object {
            /**
             * The lookup is by position in values(), not by value. For example, both -1 and 4
             * resolve to UPSELL.
             */
            fun fromIndex(index: Int): RowType {
                val types = RowType.values()
                return if (index >= 0 && index < types.size) types[index] else UPSELL
            }
        }

    }
}
