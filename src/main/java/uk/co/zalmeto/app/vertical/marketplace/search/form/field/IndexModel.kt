package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.app.itemlist.ListItem

// The list id is the given id shifted by a fixed offset
class IndexModel(private var _index: Int, id: Int): ListItem(-791710935L + id) {
    var index: Int
        get() = _index
        set(value) {
            _index = value
            // Notifies bindings after each assignment, even when the index is unchanged.
            notifyPropertyChanged(24)
        }
}
