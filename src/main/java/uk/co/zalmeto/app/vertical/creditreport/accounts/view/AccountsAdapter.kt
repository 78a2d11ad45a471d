/*
 * Lays out a flat list: positions below accountGroups.size are account group rows, then a report
 * info row when the disclaimer is non-empty, then a download row when showFullReport is true.
 * getItemViewType maps a position to an enum ordinal. onCreateViewHolder and onBindViewHolder turn
 * that ordinal back into a ViewType to pick the binding and the bind method. A single holder class
 * wraps whichever binding was inflated, and each bind method does nothing for other binding types.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.CreditReportAccountGroupBinding
import uk.co.zalmeto.app.binding.ReportInfoRowBinding
import uk.co.zalmeto.app.binding.RowReportDownloadPdfBinding
import uk.co.zalmeto.app.binding.ViewCreditReportAccountItemBinding
import uk.co.zalmeto.app.binding.ViewCreditReportExtraDetailsBinding
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ViewOnlineRow
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGrouping

/**
 * Handles rendering the different row types to support the account details tabs:
 * - account group rows
 * - additional report info row
 * - optional download report row
 */
class AccountsAdapter(private val layoutInflater: LayoutInflater,
					  private val accountGroups: List<AccountGrouping>,
					  private val disclaimerText: String,
					  private val showFullReport: Boolean,
					  private val viewReportOnlineClickHandler: () -> Unit,
					  private val downloadReportClickHandler: () -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<AccountsAdapter.AccountViewHolder>() {

	/**
	 * Ordinals serve as the RecyclerView view type ints in both directions, so the mapping stays
	 * consistent within one run.
	 */
	enum class ViewType {
		ACCOUNT,
		REPORT_IN_FULL,
		REPORT_INFO;

		companion object {
			val factory = ViewTypeFactory()
		}

		class ViewTypeFactory {
			/**
			 * An out-of-range int falls back to ACCOUNT rather than throwing.
			 */
			fun fromOrdinal(i: Int): ViewType = if (i >= 0 && i < values().size) { values()[i] } else { ViewType.ACCOUNT }
		}
	}

	/**
	 * For example, 3 groups, a non-empty disclaimer and showFullReport true give 3 + 1 + 1 = 5
	 * rows.
	 */
	override fun getItemCount(): Int {
		var count = accountGroups.size
		if (disclaimerText.isNotEmpty()) {
			count += 1
		}

		if (showFullReport) {
			count += 1
		}

		return count
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
		val viewTypeEnum = ViewType.factory.fromOrdinal(viewType)
		val binder: ViewDataBinding = when(viewTypeEnum) {
			ViewType.ACCOUNT -> {
				CreditReportAccountGroupBinding.inflate(layoutInflater, parent, false)
			}

			ViewType.REPORT_INFO -> {
				ReportInfoRowBinding.inflate(layoutInflater, parent, false)
			}

			ViewType.REPORT_IN_FULL -> {
				RowReportDownloadPdfBinding.inflate(layoutInflater, parent, false)
			}
		}

		return AccountViewHolder(binder, layoutInflater)
	}

	/**
	 * With 3 groups and a disclaimer, position 3 is REPORT_INFO and position 4 is REPORT_IN_FULL.
	 * With an empty disclaimer, position 3 is REPORT_IN_FULL.
	 */
	override fun getItemViewType(position: Int): Int = when {
		position == accountGroups.size && disclaimerText.isNotEmpty() -> ViewType.REPORT_INFO.ordinal
		position == accountGroups.size + (if (disclaimerText.isNotEmpty()) 1 else 0) && showFullReport -> ViewType.REPORT_IN_FULL.ordinal
		else -> ViewType.ACCOUNT.ordinal
	}

	override fun onBindViewHolder(viewHolder: AccountViewHolder, position: Int) {
		val viewType = ViewType.factory.fromOrdinal(getItemViewType(position))
		when(viewType) {
			ViewType.ACCOUNT -> {
				// ACCOUNT is only returned for positions below accountGroups.size when the counts
				// agree, so this index is in range.
				viewHolder.bindAccountGroup(accountGroups[position])
			}

			ViewType.REPORT_INFO -> {
				viewHolder.bindReportInfo(disclaimerText)
			}

			ViewType.REPORT_IN_FULL -> {
				viewHolder.bindDownloadRow(ViewOnlineRow(downloadReportClickHandler, viewReportOnlineClickHandler))
			}
		}
	}

	class AccountViewHolder(private val binding: ViewDataBinding,
							private val inflater: LayoutInflater) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

		fun bindAccountGroup(group: AccountGrouping) {
			if (binding is CreditReportAccountGroupBinding) {
				/**
				 * All items of the group are added as child views of this single row,
				 * so their progress bars are animated in turn.
				 */
				with(binding) {
					// Holders are recycled between positions, so account views from a previous
					// bind are cleared before new ones are added.
					mContentLayout.removeAllViews()
					setGroup(group)

					group.accounts.forEachIndexed { i, account ->
						val accountBinding = ViewCreditReportAccountItemBinding.inflate(inflater).apply {
							// Gives each account item view a fixed ID so it can be found.
							root.id = R.id.reportAccountsGroup
							setAccountItemModel(account)
							// Only the first account in a group hides its divider, so dividers
							// appear only between items.
							accountDivider.visibility = if (i == 0) { View.GONE } else { View.VISIBLE }

							if (account.showCurrentUse) {
								// Starting at 0 lets the delayed update below animate the bar up
								// from empty.
								accountProgressBar.targetPercentage = 0
							}
						}

						mContentLayout.addView(accountBinding.root)

						if (account.showCurrentUse) {
							// The delay grows by 250 ms per item: item 0 fills after 250 ms, item
							// 1 after 500 ms, and item 2 after 750 ms.
							DelayedAction.runAfterDelay(250 + (i * 250).toLong()) {
								accountBinding.accountProgressBar.targetPercentage = account.currentUse
							}
						}

						// Each extra detail is inflated as its own view and appended inside this
						// account's details layout.
						account.extraDetails.forEach { details ->
							accountBinding.accountDetailsLayout.addView(
									ViewCreditReportExtraDetailsBinding.inflate(inflater).apply {
										setDetails(details)
									}.root)
						}
					}
				}
			}
		}

		fun bindDownloadRow(row: ViewOnlineRow) {
			if (binding is RowReportDownloadPdfBinding) {
				binding.setReportDownloadViewModel(row)
			}
		}

		fun bindReportInfo(text: String) {
			if (binding is ReportInfoRowBinding) {
				binding.titleText.text = text
			}
		}
	}
}
