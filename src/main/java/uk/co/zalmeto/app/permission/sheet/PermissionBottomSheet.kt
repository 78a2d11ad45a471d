/*
 * Bottom-sheet dialog fragment that can request runtime permissions itself and routes the outcome
 * through PermissionsHostHelper. The PermissionsHost overrides give the helper this fragment's
 * request code and its map of pending actions, and requestPermission passes the success and error
 * lambdas straight to the helper. When the system answers, onRequestPermissionsResult reduces the
 * grant array to one boolean and hands it, with the request code, to handlePermissionResult. The
 * dialog gets a background drawable and a window animation, and once shown it gets a peek height
 * sized from the display.
 */
package uk.co.zalmeto.app.permission.sheet

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.utils.permissions.PermissionsActions
import uk.co.zalmeto.app.utils.permissions.PermissionsHost
import uk.co.zalmeto.app.utils.permissions.PermissionsHost.PermissionsHostHelper

open class PermissionBottomSheet : BottomSheetDialogFragment(), PermissionsHost {
    private var listener: PermissionListener? = null
    private var requestCode = 0

    /**
     * Returned as-is by getPendingActions, so whoever reaches it through PermissionsHost can add
     * or remove entries; the Int keys are not interpreted in this class.
     */
    private val permissionActions = mutableMapOf<Int, PermissionsActions>()

    override fun hasPermission(permission: String) = PermissionsHostHelper.isPermissionGranted(this, permission)

    override fun getPendingActions() = permissionActions

    override fun getRequestCode() = requestCode

    override fun requestPermission(permission: String, successAction: () -> Unit, errorAction: () -> Unit) {
        PermissionsHostHelper.requestWithActions(this, permission, successAction, errorAction)
    }

    override fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog is built in onCreateDialog before this callback, so its window is normally
        // present here; the safe calls skip the assignment when it is not.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so injected members are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#77000000")))
        val activity = activity
        val windowManager = activity?.windowManager
        // d stays null when there is no activity or no window manager, and point then keeps its
        // default height of zero.
        val d = if (activity == null || windowManager == null) null else windowManager.defaultDisplay
        val point = Point()
        d?.getSize(point)
        dialog.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // With a known display the sheet opens at 90% of the screen height, otherwise fully expanded
                if (d != null) {
                    // Integer maths multiplies before dividing: a display 2000 px tall gives 2000
                    // * 9 / 10 = 1800 px of peek height.
                    BottomSheetBehavior.from(bottomSheet).setPeekHeight(point.y * 9 / 10)
                } else {
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#77000000")))
        return dialog
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result decides the outcome; an empty array counts as not granted.
        val allGranted = grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED

        handlePermissionResult(allGranted, requestCode)
    }

    protected fun getListener() = listener

    open fun handlePermissionResult(allGranted: Boolean, requestCode: Int) {
        PermissionsHostHelper.handleResult(this, allGranted, requestCode)
    }

    fun setListener(listener: PermissionListener) {
        this.listener = listener
    }

}
