package uk.co.zalmeto.app.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

interface PermissionsHost {
    var requestCode: Int
    val pendingActions: MutableMap<Int, PermissionsActions>
    val context: Context?

    fun requestPermissions(permissions: Array<String>, requestId: Int)

    /**
     * Each request id fires at most once, because its actions are removed before being invoked;
     * unknown ids are ignored.
     */
    fun handleResult(isSuccess: Boolean, requestId: Int) {
        removePendingAction(requestId)?.apply {
            if (isSuccess) {
                successAction.invoke()
            } else {
                errorAction.invoke()
            }
        }
    }

    /**
     * Without a context the permission counts as not granted.
     */
    fun hasPermission(permission: String): Boolean =
        context?.let {
            ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED
        } ?: false

    private fun removePendingAction(requestId: Int): PermissionsActions? = pendingActions[requestId]?.also {
        pendingActions.remove(requestId)
    }

    private fun storeAndRequest(
        permission: String,
        permissionActions: PermissionsActions
    ) {
        // Incrementing first gives every request a fresh id, so concurrent requests never
        // overwrite each other's pending actions.
        requestCode++

        pendingActions[requestCode] = permissionActions

        requestPermissions(
            arrayOf(permission),
            requestCode
        )
    }

    fun requestPermission(
        permission: String,
        successAction: () -> Unit,
        errorAction: () -> Unit
    ) {
        val isPermissionGranted = hasPermission(permission)

        // A granted permission runs the success action at once, with no request and nothing
        // stored.
        if (isPermissionGranted) {
            successAction.invoke()
        } else if (!isPermissionGranted) {
            val permissionActions = PermissionsActions(
                successAction = successAction,
                errorAction = errorAction
            )

            storeAndRequest(
                permission,
                permissionActions
            )
        }
    }
}
