/*
 * Serves as a base for Dagger-injected fragments. It caches the host activity's TabSwitcher and
 * VideoHandler between onAttach and onDetach. It sends its search query and interactive flag to
 * the activity whenever they change and again on each resume. It implements PermissionsHost by
 * handing PermissionsHostHelper a map of pending actions and a stored request code.
 * bindUpsellController routes an UpsellView's three handlers back here, to show a permission
 * sheet, open a URL in a browser activity, or ask an OverlayHost activity to show the upsell
 * navigation graph.
 */
package uk.co.zalmeto.app.utils.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.main.OverlayHost
import uk.co.zalmeto.app.main.TabSwitcher
import uk.co.zalmeto.app.main.VideoHandler
import uk.co.zalmeto.app.navigation.ButtonType
import uk.co.zalmeto.app.navigation.UpsellView
import uk.co.zalmeto.app.permission.sheet.PermissionListener
import uk.co.zalmeto.app.permission.sheet.PermissionSheetFactory
import uk.co.zalmeto.app.utils.permissions.PermissionsActions
import uk.co.zalmeto.app.utils.permissions.PermissionsHost
import uk.co.zalmeto.app.utils.permissions.PermissionsHost.PermissionsHostHelper
import uk.co.zalmeto.app.utils.viewutils.KeyboardUtils
import uk.co.zalmeto.app.vertical.entities.ContentPage

abstract class BaseFragment : dagger.android.support.DaggerFragment(), SearchStateListener, PermissionsHost {
    class EmptyVideoHandler : VideoHandler {
        override fun onContentPageSelected(content: ContentPage) {}
    }

    class EmptyTabSwitcher : TabSwitcher {
        override fun clearSelection() { }

        override fun navigateTo(directions: NavDirections) { }

        override fun popBackStack() { }
    }

    /**
     * Installs interceptors on routes that can be displayed conditionally.
     */
    protected fun bindUpsellController(upsellController: UpsellView) {
        // Method references capture this fragment, so the controller calls back into it until the
        // handlers are replaced.
        upsellController.dialogContentHandler = this::showPreUpsellInformationDialogHandler
        upsellController.webRouteHandler = this::openExternalUrl
        upsellController.nativeRouteHandler = this::showNativeUpsell
    }

    private fun showPreUpsellInformationDialogHandler(callback: (ButtonType, Int) -> Unit) {
        val dialog = PermissionSheetFactory.create()
        dialog.setListener(UpsellDialogCallback(callback))
        // With no fragment manager the sheet is never shown, and the callback is never invoked.
        fragmentManager?.let { dialog.show(it, "Upsell") }
    }

    class UpsellDialogCallback(private val callback: (ButtonType, Int) -> Unit) : PermissionListener{
        /**
         * Maps the permission sheet's two outcomes onto upsell buttons: grant becomes Continue,
         * deny becomes Cancel, and the request code passes through unchanged.
         */
        override fun onPermissionGranted(requestCode: Int) = callback(ButtonType.Continue, requestCode)

        override fun onPermissionDenied(requestCode: Int) = callback(ButtonType.Cancel, requestCode)
    }

    protected open fun openExternalUrl(url:String){
        // Every external upsell URL is launched with request code 1.
        launchUrl(url, 1)
    }

    protected open fun launchUrl(url:String, requestCode:Int){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // Checking first avoids starting an intent that no activity can handle; the fallback is a
        // long toast.
        if(canResolveIntent(intent)) {
            startActivityForResult(intent, requestCode)
        }else{
            Toast.makeText(activity, "Can't display this web page as no browser is installed on this phone.\n" +
                    "Please install a browser and retry.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * True only when an activity is attached, its package manager is present and at least one
     * default activity matches; any null along the chain or an empty list gives false.
     */
    private fun canResolveIntent(intent: Intent): Boolean {
        val result = activity?.let {
            it.packageManager?.let {
                it.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let { list ->
                    list.size > 0
                }
            } ?: false
        }?: false
        return result
    }

    protected fun showNativeUpsell(){
        (activity as? OverlayHost)?.displayOverlayContainer(R.navigation.upsell_nav_graph)
    }

    /**
     * Returns a new no-op instance while no TabSwitcher is cached, so callers never null-check and
     * their calls do nothing.
     */
    protected fun getNavigator(): TabSwitcher = navigator ?: EmptyTabSwitcher()
    protected fun getVideoHandler(): VideoHandler = videoHandler ?: EmptyVideoHandler()

    private var navigator: TabSwitcher? = null
    private var videoHandler: VideoHandler? = null

    private var selectedTab: Int = 0

    private var currentQuery: String = ""
    private var interactive: Boolean = true

    private val listeners: MutableMap<Int, PermissionsActions> = mutableMapOf()

    override fun getPendingActions(): MutableMap<Int, PermissionsActions> = listeners

    /**
     * The request code is stored in selectedTab, which starts at 0.
     */
    override fun getRequestCode(): Int = selectedTab

    override fun setRequestCode(code: Int) { selectedTab = code }

    open fun getCurrentQuery(): String {
        return currentQuery
    }

    /**
     * Reads back through the open getter, so a subclass override decides what the activity
     * receives.
     */
    override fun setCurrentQuery(value: String) {
        currentQuery = value
        (activity as? SearchStateListener)?.setCurrentQuery(getCurrentQuery())
    }

    open fun getInteractive(): Boolean {
        return interactive
    }

    override fun setInteractive(value: Boolean) {
        interactive = value
        (activity as? SearchStateListener)?.setInteractive(getInteractive())
    }

    override fun hasPermission(permission: String): Boolean {
        return PermissionsHostHelper.isPermissionGranted(this, permission)
    }

    open fun onPermissionResult(granted: Boolean, requestCode:Int){
        PermissionsHostHelper.handleResult(this, granted, requestCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only activities that implement each interface are cached; otherwise the getters fall
        // back to the empty handlers.
        if (activity is TabSwitcher) navigator = activity as TabSwitcher
        if (activity is VideoHandler) videoHandler =  activity as VideoHandler
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that after detach the getters return no-op handlers instead of the old
        // activity.
        navigator = null
        videoHandler = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the last grant result counts; an empty array, as when the request is interrupted,
        // counts as denied.
        onPermissionResult(grantResults.lastOrNull() == PackageManager.PERMISSION_GRANTED, requestCode)
    }

    override fun requestPermission(permission: String, successAction: () -> Unit, errorAction: () -> Unit){
        PermissionsHostHelper.requestWithActions(this, permission, successAction, errorAction)
    }

    override fun onResume() {
        super.onResume()
        (activity as? SearchStateListener)?.setCurrentQuery(getCurrentQuery())
        (activity as? SearchStateListener)?.setInteractive(getInteractive())
    }

    open fun hideKeyboard() {
        val currentActivity = activity
        if (currentActivity != null) {
            val currentFocus = currentActivity.currentFocus
            KeyboardUtils.hideKeyboard(currentActivity, currentFocus)
            // Focus is cleared after hiding; with no focused view a null is passed to
            // KeyboardUtils and nothing is cleared.
            currentFocus?.clearFocus()
        }
    }
}
