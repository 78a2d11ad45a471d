/*
 * These are the screens the presenter can ask the main host to show, including login flows and
 * auth errors.
 */
package uk.co.zalmeto.app.main

import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.utils.content.AuthResult

interface MainView {
    fun showSignIn()
    fun showTabs()
    fun showIntroduction()
    fun showIncentive()
    fun startLoginFlow(flow: Flow)
    fun showAuthError(authResult: AuthResult)
}
