/*
 * Declares the calls the logout presenter makes on its view, on top of the web contract.
 */
package uk.co.zalmeto.app.auth.stages.logout

import uk.co.zalmeto.app.auth.view.presenter.WebContract

interface LogoutView : WebContract {
    fun goBack()
    fun navigateAfterLogout()
}
