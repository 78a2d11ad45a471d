/*
 * A list row that wraps a single UiText value and takes a new id from UniqueIdGenerator.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.notices

import uk.co.zalmeto.app.itemlist.ListItem
import uk.co.zalmeto.app.utils.UiText
import uk.co.zalmeto.app.utils.UniqueIdGenerator

class TextItemViewModel(val text: UiText) : ListItem(UniqueIdGenerator.nextId())
