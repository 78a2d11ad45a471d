/*
 * Hosts the Corvette sign-in web view during login and passes its outcome on. createPresenter
 * copies the navigation arguments into the injected presenter. The presenter then runs the page
 * and calls back through the CorvetteWebViewView methods here, either to go on to decisioning or
 * to report a load error.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview

import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.view.LoginStage
import uk.co.zalmeto.app.auth.view.presenter.BaseWebFragment

class CorvetteWebViewFragment : BaseWebFragment<CorvetteWebViewView, CorvetteWebViewPresenter>(), CorvetteWebViewView {

    @Inject
    lateinit var webViewPresenter: CorvetteWebViewPresenter

    override fun createContractView(): CorvetteWebViewView {
        return this
    }

    override fun getStage(): LoginStage {
        return LoginStage.CORVETTE_WEBVIEW
    }

    /**
     * Arguments are copied only when a bundle is present. The presenter's credentials must be set
     * here before it first loads the sign-in page.
     */
    override fun createPresenter(): CorvetteWebViewPresenter {
        arguments?.let {
            val args = CorvetteWebViewFragmentArgs.fromBundle(it)
            webViewPresenter.idaasCredentials = args.corvetteIdaasCredentials
            webViewPresenter.registration = args.registration
        }

        return webViewPresenter
    }

    override fun navigateToDecisioning(idaasCredentials: CorvetteIdaasCredentials, corvetteWebViewOutput: CorvetteWebViewOutput, registration: Boolean) {
        findNavController().navigate(
                WebViewDirections.actionShowDecisioning(idaasCredentials, corvetteWebViewOutput, registration)
        )
    }

    /**
     * The presenter calls this with the web view's error code, and only after the web view has
     * been cleared.
     */
    override fun setProgress(progress: Int) {
        navigateToDestination(progress)
    }
}
