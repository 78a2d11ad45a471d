/*
 * Base for list rows; itemId feeds the adapter's stable ids.
 */
package uk.co.zalmeto.app.itemlist

abstract class ListItem(val itemId: Long) : StatefulViewModel()
