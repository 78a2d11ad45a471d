package uk.co.zalmeto.app.vertical.alerts.timeline

import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.ui.summary.items.BannerItemData
import uk.co.zalmeto.app.ui.summary.items.EventItemData
import uk.co.zalmeto.app.ui.summary.items.ListItem
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.WeakCallback
import uk.co.zalmeto.app.utils.base.view.BasePresenter
import uk.co.zalmeto.app.utils.date.DateUtils
import uk.co.zalmeto.app.utils.hasAlerts
import uk.co.zalmeto.app.utils.sortAlerts
import uk.co.zalmeto.app.vertical.score.DateEvent
import uk.co.zalmeto.corvettesdk.summary.model.event.Event
import uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType

/**
 * Presents the alerts of the summary's credit timeline, grouped under date banners.
 */
class AlertTimelinePresenter @Inject constructor() : BasePresenter<AlertTimelineView>() {

    @Inject
    lateinit var userDataHelper: UserDataHelper

    private var items: List<ListItem> = emptyList()
    private var unreadCount = 0
    private var hasAlerts = false

    fun getItems(): List<ListItem> = items

    fun getUnreadCount(): Int = unreadCount

    /**
     * hasAlerts is only set by loadAlerts, so this stays false until the first refresh has built
     * the items.
     */
    fun hasUnreadAlerts(): Boolean = hasAlerts && unreadCount > 0

    fun refresh() {
        // Items are built once. Later refreshes reuse the cached list and do not reload alerts
        // from the summary.
        if (items.isEmpty()) items = buildItems(loadAlerts())
        // The unread count is recomputed on every refresh, even when the cached items are reused.
        unreadCount = countUnread(items)
        viewState.notifyListener(ShowItemsCallback())
    }

    fun markEventRead(event: Event) {
        viewState.notifyListener(ShowEventCallback(event))
    }

    private fun buildItems(alerts: List<Event>): List<ListItem> = mutableListOf<ListItem>().apply {
        alerts.forEach {
            // DateEvent entries mark month boundaries and become banners. Every other event
            // becomes a tappable row.
            if (it is DateEvent) {
                add(BannerItemData(
                    if (DateUtils.isInCurrentMonth(it.date)) "This Month" else it.getDateAsString(),
                    R.color.colorPrimaryDark,
                    false,
                    "",
                    R.color.white,
                    false
                ))
            } else {
                // The row click only opens the event detail; it does not change the event's read
                // state.
                add(EventItemData(it, false) { event -> markEventRead(event) })
            }
        }
    }

    private fun loadAlerts(): List<Event> {
        val rawAlerts = userDataHelper.summary?.creditTimeline?.alerts
        // This must run before sorting, because hasUnreadAlerts reads the flag computed here.
        hasAlerts = rawAlerts.hasAlerts()
        return rawAlerts.sortAlerts(true)
    }

    private fun countUnread(items: List<ListItem>): Int = items.filter {
        // Banners are excluded from the count, so it only covers EventItemData rows marked UNREAD.
        it is EventItemData && it.event.getIsRead() == EventReadType.UNREAD
    }.size

    /**
     * Delivered through viewState, so the items are shown only while a view is attached.
     */
    private inner class ShowItemsCallback : WeakCallback.Listener<AlertTimelineView> {
        override fun onValue(value: AlertTimelineView) {
            value.showItems(items)
        }
    }

    private inner class ShowEventCallback(val event: Event) : WeakCallback.Listener<AlertTimelineView> {
        override fun onValue(value: AlertTimelineView) {
            value.showEventDetail(event)
        }
    }
}
