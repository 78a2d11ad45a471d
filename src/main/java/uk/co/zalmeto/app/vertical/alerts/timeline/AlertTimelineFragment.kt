/*
 * Shows the alert timeline. The injected presenter supplies rows through showItems and requests
 * detail screens through showEventDetail, which this fragment turns into navigation actions.
 * onCreateView binds the presenter to the layout and sets up the list with a reused adapter and a
 * spacing decoration. The presenter is refreshed once the view is created and again on every
 * resume, and each item update rewrites the title held in currentQuery with the unread count.
 */
package uk.co.zalmeto.app.vertical.alerts.timeline

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import uk.co.zalmeto.app.binding.FragmentAlertTimelineBinding
import uk.co.zalmeto.app.deeplink.go
import uk.co.zalmeto.app.ui.summary.items.ListItem
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.PaymentHistoryChangeEvent

class AlertTimelineFragment : BaseMvpFragment<AlertTimelineView, AlertTimelinePresenter>(), AlertTimelineView {

  /**
   * getPresenter returns this, so it must be injected before onCreateView binds it to the layout.
   */
  @Inject
  internal lateinit var alertPresenter: AlertTimelinePresenter
  @Inject
  lateinit var analytics: AnalyticsEvents

  override fun getPresenter(): AlertTimelinePresenter {
    return this.alertPresenter
  }

  override fun getView2(): AlertTimelineView = this

  // Screen name reported to analytics when an alert's detail is opened
  protected val screenName: String
    get() = "Alert summary"

  /**
   * Kept across view recreation, so a rebuilt view reuses the same adapter and its items; it is
   * null only before the first onCreateView.
   */
  private var adapter: AlertRowAdapter? = null

  /**
   * If this runs before the first onCreateView, the adapter is null and the items are dropped, but
   * the title is still updated.
   */
  override fun showItems(items: List<ListItem>) {
    adapter?.let {
      it.setItems(items)
      it.notifyDataSetChanged()
    }

    // Example: with 3 unread alerts the text ends in "(3)"; with none, only "Alerts " is set.
    currentQuery = "Alerts " + if (getPresenter().hasUnreadAlerts()) " (${getPresenter().getUnreadCount()})" else ""
  }

  override fun showEventDetail(event: Event) {
    // Tracked before the type check, so an event of an unhandled type is still counted even though
    // no navigation happens.
    analytics.trackAlertView(screenName)
    // Each supported event subtype navigates with its own action carrying the event; any other
    // subtype does nothing.
    when (event) {
      is AddOrRemoveAccountEvent -> go(AlertTimelineDirections.addOrRemoveAccountAction(event))
      is CountyCourtJudgementEvent -> go(AlertTimelineDirections.countyCourtJudgmentAction(event))
      is CreditSearchEvent -> go(AlertTimelineDirections.creditSearchAction(event))
      is PaymentHistoryChangeEvent -> go(AlertTimelineDirections.paymentHistoryChangeAction(event))
      else -> return
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = FragmentAlertTimelineBinding.inflate(inflater, container, false)
    binding.setAlertItem(getPresenter())

    if (adapter == null) {
      adapter = AlertRowAdapter()
    }

    // Inside run, a bare adapter refers to the RecyclerView's property, so the fragment's field
    // has to be reached through the labelled this.
    binding.timelineRecycler.run {
      layoutManager = LinearLayoutManager(this@AlertTimelineFragment.context)
      adapter = this@AlertTimelineFragment.adapter
      // The binding is inflated afresh on each call, so each decoration is added to a new
      // RecyclerView and decorations do not pile up.
      addItemDecoration(SpacingDecoration())
    }

    return binding.root
  }

  override fun onResume() {
    super.onResume()

    getPresenter().refresh()
  }

  class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // Example: with 5 rows, row 0 gets 32 px above and 32 below, rows 1 to 3 get 32 below, and
      // row 4 gets 300 px below.
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.top = 32
      }
      outRect.left = 0
      outRect.right = 0
      outRect.bottom = 32

      // Extra space below the last row
      if (parent.getChildAdapterPosition(view) == parent.adapter?.let { it.itemCount - 1 } ?: -1) {
        outRect.bottom = 300
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Shows the plain title until showItems adds the unread count.
    currentQuery = "Alerts"

    getPresenter().refresh()
  }
}
