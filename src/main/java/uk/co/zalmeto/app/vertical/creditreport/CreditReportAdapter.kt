/*
 * Feeds a RecyclerView from a list of ActionRowBase rows: each row subclass maps to one ViewType,
 * each type inflates its own data-binding layout, and the row is handed to that layout's variable.
 * The three header holders share a base that watches its own layout height while attached, and
 * every change goes to reportTotalHeight, which sums the heights and passes the total to
 * totalHeightListener. updateRows replaces the whole list, records whether index 1 holds a
 * SummaryItem and resets the last reported height. refreshReadState later redraws index 1 when
 * that item's event changes read state.
 */
package uk.co.zalmeto.app.vertical.creditreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.ReportEmptyOtherAccountsBinding
import uk.co.zalmeto.app.binding.ReportInfoRowBinding
import uk.co.zalmeto.app.binding.RowReportMainAccountBinding
import uk.co.zalmeto.app.binding.ReportMoreInfoRowBinding
import uk.co.zalmeto.app.binding.ReportMoreInfoHeaderBinding
import uk.co.zalmeto.app.binding.RowReportOtherAccountsBinding
import uk.co.zalmeto.app.binding.ReportAccountsCtaBinding
import uk.co.zalmeto.app.binding.RowReportWeCanHelpBinding
import uk.co.zalmeto.app.binding.ViewAlertRowBinding
import uk.co.zalmeto.app.binding.ViewAlertRowHeaderBinding
import uk.co.zalmeto.app.binding.RowReportAccountsHeaderBinding
import uk.co.zalmeto.app.binding.RowReportDownloadPdfBinding
import uk.co.zalmeto.app.binding.ReportDownloadHeaderBinding
import uk.co.zalmeto.app.binding.ReportEmptyMainAccountBinding
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType

class CreditReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by updateRows from the type of the row at index 1. reportTotalHeight uses it to choose
     * whether one header or all three must be attached before reporting.
     */
    private var hasAlerts = false
    private var currentEvent: Event? = null
    /**
     * Read state last seen for currentEvent. refreshReadState compares against it so index 1 is
     * redrawn only when the state really moves.
     */
    private var lastReadType: EventReadType = EventReadType.UNKNOWN

    /**
     * Starts at 0 and is reset to 0 by updateRows. A summed height equal to this value is not
     * reported again.
     */
    private var lastReportedHeight: Int = 0

    /**
     * Replaced as a whole by updateRows and never changed in place, so positions stay valid until
     * the next notifyDataSetChanged.
     */
    private var rows = listOf<ActionRowBase>()

    internal enum class ViewType {
        // getItemViewType returns these ordinals and onCreateViewHolder turns them back into
        // entries. Reordering the entries changes the ints, but both sides follow the same enum.
        ALERT_HEADER,
        ALERT,
        ACCOUNTS_HEADER,
        MAIN_ACCOUNT,
        EMPTY_MAIN_ACCOUNT,
        OTHER_ACCOUNTS,
        EMPTY_OTHER_ACCOUNTS,
        VIEW_ACCOUNTS_CTA,
        WE_CAN_HELP,
        MORE_INFO_HEADER,
        MORE_INFO,
        DOWNLOAD_PDF_HEADER,
        DOWNLOAD_PDF,
        REPORT_INFO;

        companion object ViewTypeFactory {
            fun fromOrdinal(ordinal: Int): ViewType {
                // Any ordinal with no matching entry falls back to WE_CAN_HELP rather than
                // throwing.
                return ViewType.values().firstOrNull { it.ordinal == ordinal } ?: WE_CAN_HELP
            }
        }
    }

    /**
     * Receives the summed header height from reportTotalHeight. The no-op default means the call
     * needs no null check before a caller assigns a listener.
     */
    var totalHeightListener: (Int) -> Unit = NoOpIntConsumer

    /**
     * Each of these fields holds the most recently created holder of its type, set in
     * onCreateViewHolder. They are read only by reportTotalHeight.
     */
    private var alertsHeaderHolder: AlertsHeaderViewHolder? = null
    private var alertHolder: AlertViewHolder? = null
    private var accountsHeaderHolder: AccountsHeaderViewHolder? = null

    // Reports the combined height of the header rows once the holders that are shown are attached.
    private fun reportTotalHeight() {
        // A missing holder, or one not yet laid out, counts as -1. For example, attached heights
        // of 40, 200 and 60 sum to 300.
        val h1 = alertsHeaderHolder?.height ?: -1
        val h2 = alertHolder?.height ?: -1
        val h3 = accountsHeaderHolder?.height ?: -1

        val totalHeight = h1 + h2 + h3

        // Skips reporting when the sum has not moved since the last report.
        if (totalHeight != lastReportedHeight) {
            // Elvis binds tighter than && here, so each holder term becomes false when the holder
            // is null. With an alert, all three headers must be attached; without one, only the
            // accounts header is checked.
            val headersListening = if (hasAlerts) {
                alertsHeaderHolder?.isListening ?: false &&
                        alertHolder?.isListening ?: false &&
                        accountsHeaderHolder?.isListening ?: false
            } else {
                accountsHeaderHolder?.isListening ?: false
            }

            // lastReportedHeight moves only after a successful report. A sum computed while a
            // header is detached is therefore retried on the next layout change.
            if (headersListening) {
                totalHeightListener(totalHeight)
                lastReportedHeight = totalHeight
            }
        }
    }

    fun refreshReadState() {
        val e = currentEvent
        // UNKNOWN never triggers a redraw, and a repeated known state is ignored. Only the first
        // change to a new known state rebinds.
        if (e != null && e.getIsRead() != EventReadType.UNKNOWN && e.getIsRead() != lastReadType) {
            // Index 1 is the position that updateRows checks for the alert row.
            notifyItemChanged(1)
            lastReadType = e.getIsRead()
        }
    }

    fun updateRows(updatedRows: List<ActionRowBase>) {
        // Only index 1 is checked for an alert; a shorter list or another row type there clears
        // the previous alert state.
        val alert = updatedRows.getOrNull(1)
        // hasAlerts follows the latest list, so the height check waits on all three headers only
        // while an alert row is shown.
        if (alert is ActionRowBase.SummaryItem) {
            // Captures the event so that refreshReadState can later compare its read state without
            // another list update.
            hasAlerts = true
            currentEvent = alert.viewModel.event
            lastReadType = alert.viewModel.event.getIsRead()
        } else {
            hasAlerts = false
            // lastReadType is left as it was. It is overwritten the next time an alert row
            // arrives.
            currentEvent = null
        }
        // Cleared so that the first sum from the new list is reported even if it equals the old
        // list's total.
        lastReportedHeight = 0
        rows = updatedRows
        // Rebinds every position, because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so this expression compiles only while every ActionRowBase
        // subtype has a branch. Each new subtype needs an entry here.
        return when (rows[position]) {
            is ActionRowBase.AccountItem -> ViewType.ALERT_HEADER.ordinal
            is ActionRowBase.SummaryItem -> ViewType.ALERT.ordinal
            is ActionRowBase.ClickableItem -> ViewType.ACCOUNTS_HEADER.ordinal
            is ActionRowBase.DetailedRow -> ViewType.MAIN_ACCOUNT.ordinal
            is ActionRowBase.IconRow -> ViewType.EMPTY_MAIN_ACCOUNT.ordinal
            is ActionRowBase.AmountRow -> ViewType.OTHER_ACCOUNTS.ordinal
            is ActionRowBase.TextRow -> ViewType.EMPTY_OTHER_ACCOUNTS.ordinal
            is ActionRowBase.FooterRow -> ViewType.VIEW_ACCOUNTS_CTA.ordinal
            is ActionRowBase.ShareRow -> ViewType.WE_CAN_HELP.ordinal
            is ActionRowBase.SpacerRow -> ViewType.MORE_INFO_HEADER.ordinal
            is ActionRowBase.ToggleRow -> ViewType.MORE_INFO.ordinal
            is ActionRowBase.HeaderRow -> ViewType.REPORT_INFO.ordinal
            is ActionRowBase.ButtonRow -> ViewType.DOWNLOAD_PDF_HEADER.ordinal
            is ActionRowBase.ViewOnlineRow -> ViewType.DOWNLOAD_PDF.ordinal
        }
    }

    /**
     * The casts below rely on the holder having been created from the view type of this same row
     * class. A mismatched row would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // This when is a statement, so a holder type without a branch, such as
        // ReportInfoViewHolder, is left showing its layout as inflated.
        when (holder) {
            is AlertsHeaderViewHolder -> holder.bind(row as ActionRowBase.AccountItem)
            is AlertViewHolder -> holder.bind(row as ActionRowBase.SummaryItem)
            is AccountsHeaderViewHolder -> holder.bind(row as ActionRowBase.ClickableItem)
            is MainAccountViewHolder -> holder.bind(row as ActionRowBase.DetailedRow)
            is EmptyMainAccountViewHolder -> holder.bind(row as ActionRowBase.IconRow)
            is OtherAccountsViewHolder -> holder.bind(row as ActionRowBase.AmountRow)
            is EmptyOtherAccountsViewHolder -> holder.bind(row as ActionRowBase.TextRow)
            is ViewAccountsCtaViewHolder -> holder.bind(row as ActionRowBase.FooterRow)
            is WeCanHelpViewHolder -> holder.bind(row as ActionRowBase.ShareRow)
            is MoreInfoHeaderViewHolder -> holder.bind(row as ActionRowBase.SpacerRow)
            is MoreInfoViewHolder -> holder.bind(row as ActionRowBase.ToggleRow)
            is DownloadPdfHeaderViewHolder -> holder.bind()
            is DownloadPdfViewHolder -> holder.bind(row as ActionRowBase.ViewOnlineRow)
        }
    }

    /**
     * The int comes from getItemViewType and is mapped back through fromOrdinal, so an unknown
     * value yields a WeCanHelpViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.fromOrdinal(viewType)) {
            // Header holders receive a callback into reportTotalHeight and are remembered in
            // fields. A later holder of the same type replaces the stored reference.
            ViewType.ALERT_HEADER -> AlertsHeaderViewHolder.create(inflater, parent) {
                this.reportTotalHeight()
            }.apply {
                alertsHeaderHolder = this
            }
            ViewType.ALERT -> AlertViewHolder.create(inflater, parent) {
                this.reportTotalHeight()
            }.apply {
                alertHolder = this
            }
            ViewType.ACCOUNTS_HEADER -> AccountsHeaderViewHolder.create(inflater, parent) {
                this.reportTotalHeight()
            }.apply {
                accountsHeaderHolder = this
            }
            // Non-header holders take no height callback and are not tracked for the total height.
            ViewType.MAIN_ACCOUNT -> MainAccountViewHolder.create(inflater, parent)
            ViewType.EMPTY_MAIN_ACCOUNT -> EmptyMainAccountViewHolder.create(
                inflater,
                parent
            )
            ViewType.OTHER_ACCOUNTS -> OtherAccountsViewHolder.create(inflater, parent)
            ViewType.EMPTY_OTHER_ACCOUNTS -> EmptyOtherAccountsViewHolder.create(inflater, parent)
            ViewType.VIEW_ACCOUNTS_CTA -> ViewAccountsCtaViewHolder.create(inflater, parent)
            ViewType.WE_CAN_HELP -> WeCanHelpViewHolder.create(inflater, parent)
            ViewType.MORE_INFO_HEADER -> MoreInfoHeaderViewHolder.create(inflater, parent)
            ViewType.MORE_INFO -> MoreInfoViewHolder.create(inflater, parent)
            ViewType.DOWNLOAD_PDF_HEADER -> DownloadPdfHeaderViewHolder.create(
                inflater,
                parent
            )
            ViewType.DOWNLOAD_PDF -> DownloadPdfViewHolder.create(inflater, parent)
            ViewType.REPORT_INFO -> ReportInfoViewHolder.create(inflater, parent)
        }
    }

    /**
     * Only the three header holders extend BaseRowViewHolder. Attaching one starts its layout
     * listener, and detaching stops it, so detached headers do not report heights.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseRowViewHolder)?.isListening = true
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseRowViewHolder)?.isListening = false
    }

    /**
     * Gives a holder a height that is kept current from its own layout changes while it is on
     * screen.
     */
    private abstract class BaseRowViewHolder(
        binding: ViewDataBinding,
        heightChangeListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The setter adds or removes the same listener instance, so a later removal detaches
         * exactly what was added. The initial false is stored without running the setter.
         */
        var isListening: Boolean = false
            set(value) {
                // Each assignment of true calls addOnLayoutChangeListener again, even if the
                // holder is already listening.
                if (value) {
                    itemView.addOnLayoutChangeListener(layoutChangeListener)
                } else {
                    itemView.removeOnLayoutChangeListener(layoutChangeListener)
                }
                field = value
            }

        /**
         * Stays at -1 until the first layout change while listening. reportTotalHeight sums this
         * value directly.
         */
        var height: Int = -1

        private val layoutChangeListener =
            View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val newHeight = bottom - top
                // The callback runs only on a real change. A relayout to the same size, say 120 to
                // 120, triggers nothing.
                if (newHeight != height) {
                    height = newHeight
                    heightChangeListener()
                }
            }
    }

    /**
     * Shown for AccountItem rows under ALERT_HEADER. It binds the row's view model into the header
     * layout.
     */
    private class AlertsHeaderViewHolder(
        private val binding: ViewAlertRowHeaderBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: ActionRowBase.AccountItem) {
            binding.setAlertRow(row.viewModel)
        }

        companion object AlertsHeaderViewHolderFactory {
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                heightChangeListener: () -> Unit
            ): AlertsHeaderViewHolder {
                // attachToParent is false because RecyclerView attaches item views itself.
                return ViewAlertRowHeaderBinding.inflate(inflater, parent, false)
                    .let { AlertsHeaderViewHolder(it, heightChangeListener) }
            }
        }
    }

    /**
     * Shown for SummaryItem rows, which updateRows looks for at index 1.
     */
    private class AlertViewHolder(
        private val binding: ViewAlertRowBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: ActionRowBase.SummaryItem) {
            binding.setAlert(row.viewModel)
        }

        companion object AlertViewHolderFactory {
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                heightChangeListener: () -> Unit
            ) = ViewAlertRowBinding.inflate(inflater, parent, false)
                .let { AlertViewHolder(it, heightChangeListener) }
        }
    }

    /**
     * Shown for ClickableItem rows. Its height is the one checked whether or not alerts are
     * present.
     */
    private class AccountsHeaderViewHolder(
        private val binding: RowReportAccountsHeaderBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: ActionRowBase.ClickableItem) {
            binding.setAccount(row)
        }

        companion object AccountsHeaderViewHolderFactory {
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                heightChangeListener: () -> Unit
            ) = RowReportAccountsHeaderBinding.inflate(inflater, parent, false)
                .let { AccountsHeaderViewHolder(it, heightChangeListener) }
        }
    }

    /**
     * Binds DetailedRow rows. It has no height tracking.
     */
    private class MainAccountViewHolder(private val binding: RowReportMainAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.DetailedRow) {
            binding.setAccount(row)
        }

        companion object MainAccountViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportMainAccountBinding.inflate(inflater, parent, false)
                    .let { MainAccountViewHolder(it) }
        }
    }

    /**
     * Binds IconRow rows into the empty main account layout.
     */
    private class EmptyMainAccountViewHolder(
        private val binding: ReportEmptyMainAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.IconRow) {
            binding.setViewModel(row)
        }

        companion object EmptyMainAccountViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportEmptyMainAccountBinding.inflate(inflater, parent, false)
                    .let { EmptyMainAccountViewHolder(it) }
        }
    }

    /**
     * Binds AmountRow rows as the account model.
     */
    private class OtherAccountsViewHolder(
        private val binding: RowReportOtherAccountsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.AmountRow) {
            binding.setAccountModel(row)
        }

        companion object OtherAccountsViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportOtherAccountsBinding.inflate(inflater, parent, false)
                    .let { OtherAccountsViewHolder(it) }
        }
    }

    /**
     * Binds TextRow rows into the empty other accounts layout.
     */
    private class EmptyOtherAccountsViewHolder(
        private val binding: ReportEmptyOtherAccountsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.TextRow) {
            binding.setViewModel(row)
        }

        companion object EmptyOtherAccountsViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportEmptyOtherAccountsBinding.inflate(inflater, parent, false)
                    .let { EmptyOtherAccountsViewHolder(it) }
        }
    }

    /**
     * Binds FooterRow rows into the accounts call-to-action layout.
     */
    private class ViewAccountsCtaViewHolder(
        private val binding: ReportAccountsCtaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.FooterRow) {
            binding.setItem(row)
        }

        companion object ViewAccountsCtaViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportAccountsCtaBinding.inflate(inflater, parent, false)
                    .let { ViewAccountsCtaViewHolder(it) }
        }
    }

    /**
     * Binds ShareRow rows. This is also the holder created for any view type that fromOrdinal does
     * not recognise.
     */
    private class WeCanHelpViewHolder(private val binding: RowReportWeCanHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.ShareRow) {
            binding.setReportHelp(row)
        }

        companion object WeCanHelpViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportWeCanHelpBinding.inflate(inflater, parent, false)
                    .let { WeCanHelpViewHolder(it) }
        }
    }

    /**
     * Binds SpacerRow rows into the more info header layout.
     */
    private class MoreInfoHeaderViewHolder(private val binding: ReportMoreInfoHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.SpacerRow) {
            binding.setItem(row)
        }

        companion object MoreInfoHeaderViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportMoreInfoHeaderBinding.inflate(inflater, parent, false)
                    .let { MoreInfoHeaderViewHolder(it) }
        }
    }

    /**
     * Binds ToggleRow rows into the more info row layout.
     */
    private class MoreInfoViewHolder(private val binding: ReportMoreInfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.ToggleRow) {
            binding.setItem(row)
        }

        companion object MoreInfoViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportMoreInfoRowBinding.inflate(inflater, parent, false)
                    .let { MoreInfoViewHolder(it) }
        }
    }

    /**
     * Its layout needs no row data, so onBindViewHolder calls bind without passing the ButtonRow.
     */
    private class DownloadPdfHeaderViewHolder(binding: ReportDownloadHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() { /* no-op */
        }

        companion object DownloadPdfHeaderViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportDownloadHeaderBinding.inflate(inflater, parent, false)
                    .let { DownloadPdfHeaderViewHolder(it) }
        }
    }

    /**
     * Binds ViewOnlineRow rows into the PDF download layout.
     */
    private class DownloadPdfViewHolder(
        private val binding: RowReportDownloadPdfBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ActionRowBase.ViewOnlineRow) {
            binding.setReportDownloadViewModel(row)
        }

        companion object DownloadPdfViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportDownloadPdfBinding.inflate(inflater, parent, false)
                    .let { DownloadPdfViewHolder(it) }
        }
    }

    /**
     * Created for HeaderRow rows under REPORT_INFO. It keeps no binding reference and has no bind
     * method.
     */
    private class ReportInfoViewHolder(binding: ReportInfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object ReportInfoViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ReportInfoRowBinding.inflate(inflater, parent, false)
                    .let { ReportInfoViewHolder(it) }
        }
    }

    /**
     * A single shared object used as the default for totalHeightListener, so no instance is
     * allocated per adapter.
     */
    private object NoOpIntConsumer : (Int) -> Unit {
        override fun invoke(height: Int) {
            // No-op
        }
    }
}
