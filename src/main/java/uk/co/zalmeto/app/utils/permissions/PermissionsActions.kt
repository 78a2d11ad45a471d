/*
 * Pairs the callbacks that run when a permission request is granted or denied.
 */
package uk.co.zalmeto.app.utils.permissions

data class PermissionsActions(val successAction: () -> Unit, val errorAction: () -> Unit)
