/*
 * A summary-list entry for an event, its selection state and click handler.
 */
package uk.co.zalmeto.app.ui.summary.items

import uk.co.zalmeto.corvettesdk.summary.model.event.Event

interface EventItem : ListItem {
    val event: Event
    val isSelected: Boolean

    val itemClickHandler: (Event) -> Unit
}
