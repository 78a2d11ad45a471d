/*
 * Hosts the sign-in web page and turns presenter callbacks into navigation. A successful login
 * forwards the credentials and registration flag to the next stage, while cancellation and screen
 * requests both take the full-logout action. createPresenter copies the navigation arguments into
 * the injected presenter before handing it to the base class, so those fields are set before the
 * presenter is used. A custom web client injects a bundled script once the username page under the
 * configured base URL has loaded. Back presses go through the host activity's leave dialog.
 */
package uk.co.zalmeto.app.auth.stages.idaas

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import javax.inject.Inject
import net.intellectsoft.experian.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import uk.co.zalmeto.app.ViewIds
import uk.co.zalmeto.app.auth.IdaasRootActivity
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.utils.Dismissible
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.presenter.BaseWebFragment

class IdaasWebViewFragment : BaseWebFragment<IdaasWebViewContract, IdaasLoginPresenter>(), IdaasWebViewContract, Dismissible {

    @Inject
    lateinit var loginPresenter: IdaasLoginPresenter

    @Inject
    lateinit var dataRepository: AuthPreferences

    private val idaasActivity: IdaasRootActivity
        get() = activity as IdaasRootActivity

    val viewContract: IdaasWebViewContract
        get() = this

    override fun createPresenter(): IdaasLoginPresenter {
        // With no arguments, the presenter's credentials and registration fields are left as they
        // were.
        arguments?.let { args ->
            IdaasWebViewFragmentArgs.fromBundle(args).let { navArgs ->
                loginPresenter.credentials = navArgs.idaasCredentials
                loginPresenter.registration = navArgs.idaasRegistration
            }
        }
        return loginPresenter
    }

    /**
     * A confirmed leave closes the dialog and returns true. Otherwise, a web view with history
     * shows the leave dialog and returns true, and only a page with no history returns false.
     */
    override fun canDismiss(): Boolean {
        return if (idaasActivity.isLeaveConfirmed) {
            idaasActivity.dismissLeaveDialog()
            true
        } else {
            // Both non-null assertions throw if this runs before the view exists or if the layout
            // lacks the web view id.
            if (view!!.findViewById<WebView>(ViewIds.webView)!!.canGoBack()) {
                idaasActivity.showLeaveDialog(resources.getString(R.string.leave_journey_check_text))
                true
            } else {
                false
            }
        }
    }

    override fun getStage(): LoginStage {
        return LoginStage.IDAAS
    }

    override fun createWebViewClient(): BaseWebFragment.LoadingWebViewClient {
        // The cast gives the client the concrete presenter, whose configuration it reads after
        // each page load.
        return AutocompleteWebViewClient(presenter as IdaasLoginPresenter)
    }

    override fun createContractView(): IdaasWebViewContract {
        return viewContract
    }

    override fun onLoginSuccess(credentials: IdaasCredentials, registration: Boolean) {
        // Only the access token, token type and cookies are copied into the next stage's
        // credential type, along with the registration flag.
        IdaasWebViewFragmentDirections.actionForCredentials(
            CorvetteIdaasCredentials.Idaas(
                credentials.accessToken,
                credentials.tokenType,
                credentials.cookies
            ), registration
        ).let { navDirections ->
            findNavController().navigate(navDirections)
        }
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        // startActivity throws when no activity answers the view intent, so a toast is shown
        // instead.
        if (canHandleIntent(intent)) {
            startActivity(intent)
        } else {
            Toast.makeText(
                activity, "Can't display this web page as " +
                        "no browser is installed on this phone.\n" +
                        "Please install a browser and retry.", Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * The screen name is ignored, and every request takes the same default full-logout action as
     * cancellation.
     */
    override fun openScreen(screenName: String) {
        findNavController().navigate(IdaasWebViewFragmentDirections.getAction())
    }

    override fun onLoginCancelled() {
        findNavController().navigate(IdaasWebViewFragmentDirections.getAction())
    }

    /**
     * Progress updates are passed straight to navigateToDestination.
     */
    override fun setProgress(progress: Int) {
        navigateToDestination(progress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun canHandleIntent(intent: Intent): Boolean {
        val manager = activity?.packageManager
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, as an
        // implicit startActivity needs. A detached fragment with no activity counts as having
        // none.
        val list = manager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list != null && list.size > 0
    }

    /**
     * Extends the loading client so that it runs a bundled script after one particular page
     * finishes.
     */
    private class AutocompleteWebViewClient(presenter: IdaasLoginPresenter) : BaseWebFragment.LoadingWebViewClient(presenter) {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val idaasConfig = (presenter as? IdaasLoginPresenter)?.idaasConfig
            val baseUrl = idaasConfig?.baseUrl
            val urlObj = url.toHttpUrlOrNull()

            // The URL must contain the configured base URL and have an exact path compared
            // case-insensitively. For example, /Account/Login/Username matches, but the same path
            // with a trailing slash does not.
            if (baseUrl != null && urlObj != null && url.contains(baseUrl)) {
                if (urlObj.encodedPath.toLowerCase(Locale.UK) == "/account/login/username") {
                    // A null context skips the injection. The script is read again from resources
                    // on every matching page load.
                    readRawResource(view.context, R.raw.add_autocomplete_flags)?.let { script ->
                        view.evaluateJavascript(script, null)
                    }
                }
            }
        }

        private fun readRawResource(context: Context?, resourceId: Int): String? {
            // use closes the reader even if reading fails. The text is decoded with the platform
            // default charset.
            val stream = context?.resources?.openRawResource(resourceId) ?: return null
            return BufferedReader(InputStreamReader(stream)).use {
                it.readText()
            }
        }
    }
}
