/*
 * Marker type shared by summary list items such as banners and events; it declares no members.
 */
package uk.co.zalmeto.app.ui.summary.items

interface ListItem
