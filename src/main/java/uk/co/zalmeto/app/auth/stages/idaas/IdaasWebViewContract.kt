/*
 * Declares the callbacks that the sign-in presenter makes into its web view screen, on top of the
 * shared web contract.
 */
package uk.co.zalmeto.app.auth.stages.idaas

import uk.co.zalmeto.app.auth.data.model.IdaasCredentials
import uk.co.zalmeto.app.auth.view.presenter.WebContract

interface IdaasWebViewContract : WebContract {
    fun onLoginSuccess(credentials: IdaasCredentials, registration: Boolean)
    fun openUrl(url: String)
    fun openScreen(screen: String)
    fun onLoginCancelled()
}
