package uk.co.zalmeto.app.vertical.creditreport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.CreditAccountBinding
import uk.co.zalmeto.app.binding.InfoLabelBinding
import uk.co.zalmeto.app.binding.RowReportMainAccountBinding
import uk.co.zalmeto.app.binding.CreditReportItemBinding
import uk.co.zalmeto.app.binding.MoreInfoBinding
import uk.co.zalmeto.app.binding.RowReportOtherAccountsBinding
import uk.co.zalmeto.app.binding.AppButtonBinding
import uk.co.zalmeto.app.binding.RowReportWeCanHelpBinding
import uk.co.zalmeto.app.binding.ViewAlertRowBinding
import uk.co.zalmeto.app.binding.ViewAlertRowHeaderBinding
import uk.co.zalmeto.app.binding.RowReportAccountsHeaderBinding
import uk.co.zalmeto.app.binding.RowReportDownloadPdfBinding
import uk.co.zalmeto.app.binding.ContainerBinding
import uk.co.zalmeto.app.binding.CreditReportCardBinding2
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType

class CreditReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hasAlerts = false
    private var currentEvent: Event? = null
    private var lastReadType: EventReadType = EventReadType.UNKNOWN

    private var lastReportedHeight: Int = 0

    private var rows = listOf<CreditReportRowType>()

    private enum class ViewType {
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
                // Unknown ordinals fall back to WE_CAN_HELP instead of throwing, so
                // onCreateViewHolder always returns a holder.
                return ViewType.values().firstOrNull { it.ordinal == ordinal } ?: WE_CAN_HELP
            }
        }
    }

    /**
     * Defaults to a no-op so reportTotalHeight can call it before any listener is set.
     */
    var totalHeightListener: (Int) -> Unit = NoOpIntConsumer

    private var alertsHeaderHolder: AlertsHeaderViewHolder? = null
    private var alertHolder: AlertViewHolder? = null
    private var accountsHeaderHolder: AccountsHeaderViewHolder? = null

    // Reports the combined height of the header rows once the holders that are shown are attached.
    private fun reportTotalHeight() {
        // A holder never created counts as -1, so the sum differs from the real header height
        // until every shown header has been created and laid out once.
        val h1 = alertsHeaderHolder?.height ?: -1
        val h2 = alertHolder?.height ?: -1
        val h3 = accountsHeaderHolder?.height ?: -1

        val totalHeight = h1 + h2 + h3

        // lastReportedHeight starts at 0 and is reset to 0 by updateRows, so a total of exactly 0
        // is never reported.
        if (totalHeight != lastReportedHeight) {
            // Without alerts only the accounts header must be attached; with alerts all three
            // header holders must be attached, otherwise a partial sum is held back.
            val headersListening = if (hasAlerts) {
                // && binds tighter than ?:, so this reads as alertsHeaderHolder?.isListening ?:
                // (false && ...); a null alertsHeaderHolder gives false, and a non-null one
                // decides alone without checking the other two.
                alertsHeaderHolder?.isListening ?: false &&
                        alertHolder?.isListening ?: false &&
                        accountsHeaderHolder?.isListening ?: false
            } else {
                accountsHeaderHolder?.isListening ?: false
            }

            // The value is only stored after it is sent, so a height seen while headers are
            // detached is sent again on the next layout change once they attach.
            if (headersListening) {
                totalHeightListener(totalHeight)
                lastReportedHeight = totalHeight
            }
        }
    }

    fun refreshReadState() {
        val e = currentEvent
        // UNKNOWN never triggers a rebind and is never stored as the last read state here; an
        // unchanged state skips the redundant rebind.
        if (e != null && e.isRead != EventReadType.UNKNOWN && e.isRead != lastReadType) {
            // Position 1 is where updateRows looks for the alert row, so only that row is rebound
            // when the read state changes.
            notifyItemChanged(1)
            lastReadType = e.isRead
        }
    }

    fun updateRows(updatedRows: List<CreditReportRowType>) {
        // Only index 1 is checked for an alert; a shorter list or another row type there leaves
        // the previous alert state in place.
        val alert = updatedRows.getOrNull(1)
        // hasAlerts is only ever set to true, never cleared, so after one list with an alert the
        // height check keeps waiting on all three headers.
        if (alert is CreditReportRowType.Alert) {
            hasAlerts = true
            currentEvent = alert.viewModel.event
            lastReadType = alert.viewModel.event.isRead
        }
        // Forces the next measured total to be reported for the new rows even if it equals the
        // previous one.
        lastReportedHeight = 0
        rows = updatedRows
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The returned int is the enum ordinal, so reordering ViewType entries changes every view type
     * id; fromOrdinal decodes it back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (rows[position]) {
            is CreditReportRowType.AlertsHeader -> ViewType.ALERT_HEADER.ordinal
            is CreditReportRowType.Alert -> ViewType.ALERT.ordinal
            is CreditReportRowType.AccountsHeader -> ViewType.ACCOUNTS_HEADER.ordinal
            is CreditReportRowType.MainAccounts -> ViewType.MAIN_ACCOUNT.ordinal
            is CreditReportRowType.EmptyMainAccounts -> ViewType.EMPTY_MAIN_ACCOUNT.ordinal
            is CreditReportRowType.OtherAccounts -> ViewType.OTHER_ACCOUNTS.ordinal
            is CreditReportRowType.EmptyOtherAccounts -> ViewType.EMPTY_OTHER_ACCOUNTS.ordinal
            is CreditReportRowType.ViewAccountsCta -> ViewType.VIEW_ACCOUNTS_CTA.ordinal
            is CreditReportRowType.WeCanHelp -> ViewType.WE_CAN_HELP.ordinal
            is CreditReportRowType.MoreInfoHeader -> ViewType.MORE_INFO_HEADER.ordinal
            is CreditReportRowType.MoreInfo -> ViewType.MORE_INFO.ordinal
            is CreditReportRowType.HeaderRow -> ViewType.REPORT_INFO.ordinal
            is CreditReportRowType.ButtonRow -> ViewType.DOWNLOAD_PDF_HEADER.ordinal
            is CreditReportRowType.DownloadPDF -> ViewType.DOWNLOAD_PDF.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Each cast relies on getItemViewType having mapped this row to the holder's view type; a
        // mismatch throws ClassCastException. ReportInfoViewHolder has no branch and is left
        // unbound.
        when (holder) {
            is AlertsHeaderViewHolder -> holder.bind(row as CreditReportRowType.AlertsHeader)
            is AlertViewHolder -> holder.bind(row as CreditReportRowType.Alert)
            is AccountsHeaderViewHolder -> holder.bind(row as CreditReportRowType.AccountsHeader)
            is MainAccountViewHolder -> holder.bind(row as CreditReportRowType.MainAccounts)
            is EmptyMainAccountViewHolder -> holder.bind(row as CreditReportRowType.EmptyMainAccounts)
            is OtherAccountsViewHolder -> holder.bind(row as CreditReportRowType.OtherAccounts)
            is EmptyOtherAccountsViewHolder -> holder.bind(row as CreditReportRowType.EmptyOtherAccounts)
            is ViewAccountsCtaViewHolder -> holder.bind(row as CreditReportRowType.ViewAccountsCta)
            is WeCanHelpViewHolder -> holder.bind(row as CreditReportRowType.WeCanHelp)
            is MoreInfoHeaderViewHolder -> holder.bind(row as CreditReportRowType.MoreInfoHeader)
            is MoreInfoViewHolder -> holder.bind(row as CreditReportRowType.MoreInfo)
            is DownloadPdfHeaderViewHolder -> holder.bind()
            is DownloadPdfViewHolder -> holder.bind(row as CreditReportRowType.DownloadPDF)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.fromOrdinal(viewType)) {
            // Each header factory stores the newest holder; if the list recycles and creates
            // another of the same type, only the last one created is tracked for height.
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

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseRowViewHolder)?.isListening = true
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseRowViewHolder)?.isListening = false
    }

    /**
     * Base for the header rows whose heights are summed; it records its own height and calls back
     * whenever it changes.
     */
    private abstract class BaseRowViewHolder(
        binding: ViewDataBinding,
        heightChangeListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        var isListening: Boolean = false
            set(value) {
                if (value) {
                    itemView.addOnLayoutChangeListener(layoutChangeListener)
                } else {
                    itemView.removeOnLayoutChangeListener(layoutChangeListener)
                }
                field = value
            }

        /**
         * -1 means not yet laid out; reportTotalHeight treats missing holders the same way.
         */
        var height: Int = -1

        private val layoutChangeListener =
            View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val newHeight = bottom - top
                // Layout passes that keep the same height do not call back, so relayouts without
                // size change report nothing.
                if (newHeight != height) {
                    height = newHeight
                    heightChangeListener()
                }
            }
    }

    private class AlertsHeaderViewHolder(
        private val binding: ViewAlertRowHeaderBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: CreditReportRowType.AlertsHeader) {
            binding.alertRow = row.viewModel
        }

        companion object AlertsHeaderViewHolderFactory {
            fun create(
                inflater: LayoutInflater,
                parent: ViewGroup,
                heightChangeListener: () -> Unit
            ): AlertsHeaderViewHolder {
                return ViewAlertRowHeaderBinding.inflate(inflater, parent, false)
                    .let { AlertsHeaderViewHolder(it, heightChangeListener) }
            }
        }
    }

    private class AlertViewHolder(
        private val binding: ViewAlertRowBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: CreditReportRowType.Alert) {
            binding.alert = row.viewModel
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

    private class AccountsHeaderViewHolder(
        private val binding: RowReportAccountsHeaderBinding,
        heightChangeListener: () -> Unit
    ) : BaseRowViewHolder(binding, heightChangeListener) {

        fun bind(row: CreditReportRowType.AccountsHeader) {
            binding.account = row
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

    private class MainAccountViewHolder(private val binding: RowReportMainAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.MainAccounts) {
            binding.account = row
        }

        companion object MainAccountViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportMainAccountBinding.inflate(inflater, parent, false)
                    .let { MainAccountViewHolder(it) }
        }
    }

    private class EmptyMainAccountViewHolder(
        private val binding: CreditReportCardBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.EmptyMainAccounts) {
            binding.viewModel = row
        }

        companion object EmptyMainAccountViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                CreditReportCardBinding2.inflate(inflater, parent, false)
                    .let { EmptyMainAccountViewHolder(it) }
        }
    }

    private class OtherAccountsViewHolder(
        private val binding: RowReportOtherAccountsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.OtherAccounts) {
            binding.accountModel = row
        }

        companion object OtherAccountsViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportOtherAccountsBinding.inflate(inflater, parent, false)
                    .let { OtherAccountsViewHolder(it) }
        }
    }

    private class EmptyOtherAccountsViewHolder(
        private val binding: CreditAccountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.EmptyOtherAccounts) {
            binding.viewModel = row
        }

        companion object EmptyOtherAccountsViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                CreditAccountBinding.inflate(inflater, parent, false)
                    .let { EmptyOtherAccountsViewHolder(it) }
        }
    }

    private class ViewAccountsCtaViewHolder(
        private val binding: AppButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.ViewAccountsCta) {
            binding.item = row
        }

        companion object ViewAccountsCtaViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                AppButtonBinding.inflate(inflater, parent, false)
                    .let { ViewAccountsCtaViewHolder(it) }
        }
    }

    private class WeCanHelpViewHolder(private val binding: RowReportWeCanHelpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.WeCanHelp) {
            binding.reportHelp = row
        }

        companion object WeCanHelpViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportWeCanHelpBinding.inflate(inflater, parent, false)
                    .let { WeCanHelpViewHolder(it) }
        }
    }

    private class MoreInfoHeaderViewHolder(private val binding: MoreInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.MoreInfoHeader) {
            binding.item = row
        }

        companion object MoreInfoHeaderViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                MoreInfoBinding.inflate(inflater, parent, false)
                    .let { MoreInfoHeaderViewHolder(it) }
        }
    }

    private class MoreInfoViewHolder(private val binding: CreditReportItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.MoreInfo) {
            binding.item = row
        }

        companion object MoreInfoViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                CreditReportItemBinding.inflate(inflater, parent, false)
                    .let { MoreInfoViewHolder(it) }
        }
    }

    private class DownloadPdfHeaderViewHolder(binding: ContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() { /* no-op */
        }

        companion object DownloadPdfHeaderViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                ContainerBinding.inflate(inflater, parent, false)
                    .let { DownloadPdfHeaderViewHolder(it) }
        }
    }

    private class DownloadPdfViewHolder(
        private val binding: RowReportDownloadPdfBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: CreditReportRowType.DownloadPDF) {
            binding.reportDownloadViewModel = row
        }

        companion object DownloadPdfViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                RowReportDownloadPdfBinding.inflate(inflater, parent, false)
                    .let { DownloadPdfViewHolder(it) }
        }
    }

    private class ReportInfoViewHolder(binding: InfoLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object ReportInfoViewHolderFactory {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                InfoLabelBinding.inflate(inflater, parent, false)
                    .let { ReportInfoViewHolder(it) }
        }
    }

    /**
     * A single shared no-op used as the default height listener.
     */
    private object NoOpIntConsumer : (Int) -> Unit {
        override fun invoke(height: Int) {
            // No-op
        }
    }
}
