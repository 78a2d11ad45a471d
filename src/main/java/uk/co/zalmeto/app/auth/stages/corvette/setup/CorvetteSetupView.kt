/*
 * Callbacks the setup presenter uses to drive the screen: block, finish, or route to PIN setup.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import uk.co.zalmeto.app.auth.stages.corvette.base.CorvetteView

interface CorvetteSetupView : CorvetteView {
    fun showBlocked()
    fun onSetupSuccess(acceptTsAndCs: Boolean)
    fun navigateToPinSetup(acceptTsAndCs: Boolean, registration: Boolean)
}
