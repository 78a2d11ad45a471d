/*
 * Lets a screen request Android runtime permissions with callbacks instead of handling request
 * codes itself. Each host keeps a counter and a map of pending callback pairs. requestWithActions
 * runs the success callback at once if the permission is already granted. Otherwise it bumps the
 * counter, files the pair under the new code and asks for the permission. The host must then pass
 * the result to handleResult with that same code.
 */
package uk.co.zalmeto.app.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

interface PermissionsHost {
    fun getRequestCode(): Int
    fun setRequestCode(requestCode: Int)
    fun getPendingActions(): MutableMap<Int, PermissionsActions>
    fun getContext(): Context?

    fun requestPermissions(permissions: Array<String>, requestId: Int)

    fun hasPermission(permission: String): Boolean

    fun requestPermission(
        permission: String,
        successAction: () -> Unit,
        errorAction: () -> Unit
    )

    /**
     * The shared behaviour of every host, called by the hosts with themselves.
     */
    object PermissionsHostHelper {
        fun handleResult(host: PermissionsHost, isSuccess: Boolean, requestId: Int) {
            // Removing the entry before invoking it means each pair runs at most once, and an
            // unknown or already handled code does nothing.
            removePendingAction(host, requestId)?.apply {
                if (isSuccess) {
                    successAction.invoke()
                } else {
                    errorAction.invoke()
                }
            }
        }

        fun isPermissionGranted(host: PermissionsHost, permission: String): Boolean =
            host.getContext()?.let {
                ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
            } ?: false

        private fun removePendingAction(host: PermissionsHost, requestId: Int): PermissionsActions? = host.getPendingActions()[requestId]?.also {
            host.getPendingActions().remove(requestId)
        }

        private fun storeAndRequest(
            host: PermissionsHost,
            permission: String,
            permissionActions: PermissionsActions
        ) {
            // Example: with the counter at 3, the callbacks are stored under 4 and the request is
            // sent with 4, so requests made close together keep separate entries.
            host.setRequestCode(host.getRequestCode() + 1)

            host.getPendingActions()[host.getRequestCode()] = permissionActions

            host.requestPermissions(
                arrayOf(permission),
                host.getRequestCode()
            )
        }

        fun requestWithActions(
            host: PermissionsHost,
            permission: String,
            successAction: () -> Unit,
            errorAction: () -> Unit
        ) {
            val isPermissionGranted = host.hasPermission(permission)

            if (isPermissionGranted) {
                successAction.invoke()
            } else if (!isPermissionGranted) {
                val permissionActions = PermissionsActions(
                    successAction = successAction,
                    errorAction = errorAction
                )

                storeAndRequest(
                    host,
                    permission,
                    permissionActions
                )
            }
        }
    }
}
