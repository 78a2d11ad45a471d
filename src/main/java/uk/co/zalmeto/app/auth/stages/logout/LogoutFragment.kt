/*
 * Hosts the logout web page and finishes the logout on the app side once the presenter reports
 * that local data is cleared. The injected presenter takes its flow from the navigation arguments
 * when it is created. On completion the fragment wipes web cookies, clears the flow handler and
 * tells the stage listener. It then picks the next screen by that same flow.
 */
package uk.co.zalmeto.app.auth.stages.logout

import android.webkit.CookieManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.utils.Dismissible
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.presenter.BaseWebFragment

class LogoutFragment : BaseWebFragment<LogoutView, LogoutPresenter>(), LogoutView, Dismissible {

    @Inject
    lateinit var logoutPresenter: LogoutPresenter

    override fun createPresenter(): LogoutPresenter {
        // The presenter branches on flow when it clears data, so the value is copied from the
        // arguments at creation.
        logoutPresenter.flow = args.flow
        return logoutPresenter
    }

    override fun createContractView(): LogoutView = asLogoutView()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun goBack() {
        stopWebViewLoading()
    }

    override fun getStage(): LoginStage = LoginStage.LOG_OUT

    override fun navigateAfterLogout() {
        CookieManager.getInstance().removeAllCookies(null)
        // flush writes the cookie removal to storage rather than leaving it only in memory.
        CookieManager.getInstance().flush()

        hideMessage()
        flowHandler.clear()
        stageListener.onLoggedOut()

        // SESSION_LOGOUT restarts the identity flow; any other flow, or a null one, returns to the
        // username and password screen with default arguments.
        when ((presenter as LogoutPresenter?)?.flow) {
            Flow.SESSION_LOGOUT -> findNavController().navigate(R.id.action_restart_idaas)
            else -> {
                findNavController().navigate(LogoutFragmentDirections.returnToUsernameAndPassword())
            }
        }
    }

    override fun setProgress(progress: Int) {}

    val args: LogoutFragmentArgs by navArgs()

    fun asLogoutView(): LogoutView = this

    override fun canDismiss(): Boolean = true

}
