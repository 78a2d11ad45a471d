package uk.co.zalmeto.app.vertical.alerts.timeline

import uk.co.zalmeto.app.ui.summary.items.ListItem
import uk.co.zalmeto.app.utils.base.SearchStateListener
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * The view also receives search state changes through SearchStateListener.
 */
interface AlertTimelineView : View2, SearchStateListener {
    fun showItems(items: List<ListItem>)
    fun showEventDetail(event: Event)
}
