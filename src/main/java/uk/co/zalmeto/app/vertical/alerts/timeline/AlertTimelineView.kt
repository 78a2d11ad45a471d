package uk.co.zalmeto.app.vertical.alerts.timeline

import uk.co.zalmeto.app.ui.summary.items.ListItem
import uk.co.zalmeto.app.utils.base.view.View2
import uk.co.zalmeto.corvettesdk.summary.model.event.Event

/**
 * The search state (the title) is set by the fragment itself, through its base fragment.
 */
interface AlertTimelineView : View2 {
    fun showItems(items: List<ListItem>)
    fun showEventDetail(event: Event)
}
