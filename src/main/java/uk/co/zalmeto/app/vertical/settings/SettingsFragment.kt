/*
 * Settings screen that shows two switches and launches fingerprint, change-PIN,
 * notification-settings and auto-renew flows when the presenter asks for them. The injected
 * SettingsPresenter is attached in onCreateView, becomes the binding's view model and calls back
 * through the SettingsView methods. Results from launched activities return in onActivityResult,
 * which reduces them to a success flag for the presenter, and each onResume asks the presenter to
 * refresh.
 */
package uk.co.zalmeto.app.vertical.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.binding.SettingsFragmentBinding
import uk.co.zalmeto.app.utils.base.BaseMvpFragment
import uk.co.zalmeto.app.vertical.notifications.NotificationsFragment
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity

class SettingsFragment : BaseMvpFragment<SettingsPresenter.SettingsView, SettingsPresenter>(),
  SettingsPresenter.SettingsView {


    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    private lateinit var binding: SettingsFragmentBinding
    /**
     * These codes tell results apart in onActivityResult, so each must stay distinct.
     */
    private val fingerprintRequestCode = 1
    private val pinRequestCode = 2
    private val notificationsRequestCode = 3

    private var title = "App settings"
    /**
     * currentQuery is backed by title, so reads return "App settings" until a value is set.
     */
    override var currentQuery: String
        get() = title
        set(query) {
            title = query
        }
    /**
     * Returns the fragment itself as the view. The result of asSettingsFragment is discarded.
     */
    override fun getView2(): SettingsPresenter.SettingsView {
        asSettingsFragment()
        return this
    }




    override fun getPresenter(): SettingsPresenter {
        return settingsPresenter
    }

    protected fun asSettingsFragment(): SettingsFragment{
        return this
    }

    override fun showAutoRenewState(enabled: Boolean) {
        // Auto-renew state drives secondSwitch, while showNotificationsState drives firstSwitch.
        binding.secondSwitch.isChecked = enabled
    }

    override fun openPinSetupScreen() {
        context?.let {
            // The result comes back under fingerprintRequestCode and is forwarded to
            // onNotificationsChanged, the fingerprint switch's handler.
            startActivityForResult(IdaasRootActivity.createIntent(it, Flow.SETUP_FINGERPRINT), fingerprintRequestCode)
        }
    }

    override fun openSubscriptionScreen() {
        activity?.let {
           // Opens the system notification settings without a request code. Any change is picked
           // up by the refresh in onResume when the user comes back.
           NotificationsFragment.openAppNotificationSettings(it)
        }
    }

    override fun showNotificationsState(enabled: Boolean) {
        binding.firstSwitch.isChecked = enabled
    }

    /**
     * Its result returns under notificationsRequestCode and goes to onAutoRenewChanged.
     */
    override fun openAutoRenewFlow() {
        activity?.let {
            startActivityForResult(NotificationsWrapperActivity.createIntent(it), notificationsRequestCode)
        }
    }

    /**
     * Results for pinRequestCode fall through the when below, so they never reach the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel from the back button, counts as false.
        val success = resultCode == Activity.RESULT_OK
        when(requestCode) {
            fingerprintRequestCode -> settingsPresenter.onNotificationsChanged(success)
            notificationsRequestCode -> settingsPresenter.onAutoRenewChanged(success)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        // The presenter is attached before the view is returned, so it can call SettingsView
        // methods when refresh runs in onResume.
        getPresenter().attach(this)

        binding.setViewModel(settingsPresenter)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume re-reads state after the user returns from any of the
        // launched screens.
        settingsPresenter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openChangePinScreen() {
        context?.let {
            startActivityForResult(IdaasRootActivity.createIntent(it, Flow.CHANGE_PIN), pinRequestCode)
        }
    }
}
