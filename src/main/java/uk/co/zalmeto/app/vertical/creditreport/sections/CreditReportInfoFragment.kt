/*
 * Base screen that lays a presenter's report sections out as recycler rows and keeps them in step
 * when a section is folded or unfolded. showSections turns sections into flat rows through
 * SectionRowBuilder and hands them to InfoCardsAdapter; collapseSection and expandSection ask the
 * same builder for the changed range and then send range notifications. The adapter is created in
 * onCreateView, so section callbacks must arrive after it. onResume loads the presenter and
 * enables the options menu; onPause dismisses any dialog, disposes the presenter and disables the
 * menu.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.binding.FragmentInfoCardsBinding
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.createTextDialog
import uk.co.zalmeto.app.vertical.creditreport.sections.SectionRowBuilder.SectionAction

abstract class CreditReportInfoFragment<V : ReportSectionView, P : ReportSectionPresenter<V>> :
	BaseMvpFragment<V, P>(), ReportSectionView {
	/**
	 * Set in onCreateView; any call that reaches it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var adapter: InfoCardsAdapter
	private var dialog: androidx.appcompat.app.AlertDialog? = null
	/**
	 * Read by onCreateOptionsMenu, so the menu is only inflated between onResume and onPause.
	 */
	private var menuEnabled = false

	/**
	 * Manages collapse/expand rules for recycler view cells
	 */
	private val collapseHelper = SectionRowBuilder()

	/**
	 * Current rows computed from the displayed sections
	 */
	private var sections: MutableList<SectionItem> = mutableListOf()

	/**
	 * start and count give the rows added or removed, and index gives the toggle row, which is
	 * redrawn afterwards; any other action only redraws that row.
	 */
	private fun notifyCellsChanged(action: SectionAction, start: Int, count: Int, index: Int) {
		// Notify recycler view section was expanded or collapsed
		when (action) {
			SectionAction.EXPAND -> adapter.notifyItemRangeInserted(start, count)
			SectionAction.CONTRACT -> adapter.notifyItemRangeRemoved(start, count)
			else -> Unit
		}

		// Notify expand button has changed
		adapter.notifyItemChanged(index)
	}

	private fun enableOptionsMenu() {
		menuEnabled = true
		// Invalidation makes the activity call onCreateOptionsMenu again so the new flag takes
		// effect.
		activity?.invalidateOptionsMenu()
	}

	private fun disableOptionsMenu() {
		menuEnabled = false
		activity?.invalidateOptionsMenu()
	}

	override fun collapseSection(section: CollapsibleSection) {
		// A null result means the builder reported no change, so no notification is sent.
		collapseHelper.expandOrCollapseSection(section, sections, SectionAction.EXPAND)?.let {
			notifyCellsChanged(SectionAction.EXPAND, it.first, it.second, it.third)
		}
	}

	override fun showDetail(model: TooltipModel) {
		// Dismissing first keeps at most one tooltip dialog open at a time.
		dialog?.dismiss()
		dialog = createTextDialog(context, model.title, model.text)
	}

	override fun showSections(sections: List<Section>) {
		// This list is the one that later expand and collapse calls pass to the row builder.
		this.sections = collapseHelper.convertSectionsToRows(sections)

		adapter.setRows(this.sections)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
		// called.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		if (menuEnabled) {
			inflater.inflate(R.menu.credit_report_info_cards, menu)

			val infoMenuItem = menu.findItem(R.id.info_card_options_info)

			// Hide the info icon when there is no content to show
			if (!presenter.hasContent()) {
				// Only the icon is cleared; the item itself stays in the menu.
				infoMenuItem.setIcon(null)
			}
		}

		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = FragmentInfoCardsBinding.inflate(inflater, container, false)

		binding.setCardInfo(presenter)

		adapter = InfoCardsAdapter()

		binding.recyclerView.apply {
			layoutManager = LinearLayoutManager(this@CreditReportInfoFragment.context)
			adapter = this@CreditReportInfoFragment.adapter
		}

		return binding.root
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.info_card_options_info) {
			// Tapping info asks the presenter to refresh; the event still goes on to the
			// superclass.
			presenter.refreshView()
		}

		return super.onOptionsItemSelected(item)
	}

	override fun onPause() {
		super.onPause()
		dialog?.dismiss()
		presenter.dispose()
		disableOptionsMenu()
	}

	override fun onResume() {
		super.onResume()
		presenter.load()
		enableOptionsMenu()
	}

	override fun expandSection(section: CollapsibleSection) {
		collapseHelper.expandOrCollapseSection(section, sections, SectionAction.CONTRACT)?.let {
			notifyCellsChanged(SectionAction.CONTRACT, it.first, it.second, it.third)
		}
	}

	override fun displayError() {
	}
}
