/*
 * Holds an event, whether it is selected, and the handler that receives that event on click.
 */
package uk.co.zalmeto.app.ui.summary.items

import uk.co.zalmeto.corvettesdk.summary.model.event.Event

class EventItemData(
        override val event: Event,
        override val isSelected: Boolean,
        override val itemClickHandler: (Event) -> Unit) : EventItem
