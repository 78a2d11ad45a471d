/*
 * Fragment that shows the notifications opt-in screen and acts as the presenter's view.
 * onCreateView binds the layout to the presenter, then asks it to report analytics and load page
 * content, and onDestroyView disposes that load. The presenter answers user choices through
 * callbacks that call showSettingsPrompt or finishFlow here. finishFlow forwards to the host found
 * in onAttach, and onDetach clears that host so later finishFlow calls do nothing.
 */
package uk.co.zalmeto.app.vertical.notifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject
import uk.co.zalmeto.app.binding.NotificationsBindingImpl
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.utils.base.view.View2

class NotificationsFragment : BaseMvpFragment<NotificationsView, NotificationsPresenter>(), NotificationsView {

    /**
     * Returned by getPresenter; being lateinit, reading it before injection throws.
     */
    @Inject lateinit var notificationsPresenter: NotificationsPresenter

    @Inject lateinit var experianAnalytics: AnalyticsEvents

    /**
     * Host to notify on finish; set in onAttach and cleared in onDetach.
     */
    private var listener: NotificationsFragListener? = null

    private var pending: Boolean = false

    override fun getView2(): NotificationsView {
        return this.asNotificationsView()
    }

    override fun getPresenter(): NotificationsPresenter {
        return notificationsPresenter
    }

    protected fun asNotificationsView(): NotificationsView {
        return this
    }

    /**
     * Does nothing when the fragment has no activity; the positive button opens app notification
     * settings and the neutral one only cancels the dialog.
     */
    override fun showSettingsPrompt() {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage("Notifications are disabled on your phone - to turn them on so you can receive them please go to settings")
            builder.setPositiveButton("Go to Settings", OpenSettingsClickListener(it))
            builder.setNeutralButton("Not now", CancelClickListener)
            builder.show()
        }
    }

    override fun finishFlow() {
        listener?.onNotificationsDone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context is preferred; the target fragment is used only when the context is
        // not a listener, and having neither makes the attach throw.
        val parent = targetFragment
        val listener = when {
            context is NotificationsFragListener -> context
            parent is NotificationsFragListener -> parent
            else -> throw RuntimeException("Context does not implement NotificationsFragListener")
        }
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NotificationsBindingImpl.inflate(inflater, container, false)
        binding.setNotifications(getPresenter())

        // Both run on every view creation, so content is fetched again each time the view is
        // recreated.
        getPresenter().syncSettingsWithAnalytics()
        getPresenter().loadContent()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the load started in onCreateView so it does not outlive the view.
        getPresenter().disposeSubscription()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Plain read and write access to the pending flag.
     */
    override var interactive: Boolean
        get() = pending
        set(value) {
            pending = value
        }

    companion object {

        fun newInstance(): NotificationsFragment {
            return newInstanceWithTarget(null)
        }

        /**
         * A null target leaves the fragment relying on its context as the listener; request code 0
         * is passed when a target is given.
         */
        fun newInstanceWithTarget(targetFragment: BaseMvpFragment<*, *>?): NotificationsFragment {
            val fragment = NotificationsFragment()
            run {
                if (targetFragment != null) {
                    fragment.setTargetFragment(targetFragment, 0)
                }
            }
            return fragment
        }

        fun openAppNotificationSettings(context: Context) {
            val intent = Intent()
            // Below API 26 no activity is started, so the settings button there only closes the
            // dialog.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            }
        }
    }
}
