/*
 * Declares what the Corvette web view presenter needs from its screen beyond WebContract: a way to
 * leave for decisioning with the flow's result.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview

import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.view.presenter.WebContract

interface CorvetteWebViewView : WebContract {
    fun navigateToDecisioning(idaasCredentials: CorvetteIdaasCredentials, corvetteWebViewOutput: CorvetteWebViewOutput, registration: Boolean)
}
