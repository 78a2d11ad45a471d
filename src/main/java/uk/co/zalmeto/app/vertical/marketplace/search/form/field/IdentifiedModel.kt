/*
 * List item with a Long id and an overridable no-op onRefresh hook.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.app.itemlist.ListItem

abstract class IdentifiedModel(id: Long): ListItem(id) {
    open fun onRefresh() {}
}
