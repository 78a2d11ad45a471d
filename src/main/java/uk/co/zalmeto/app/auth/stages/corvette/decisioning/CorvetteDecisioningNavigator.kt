/*
 * Adds the four screen exits the decisioning presenter can trigger to the base loading and error
 * callbacks.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import uk.co.zalmeto.app.auth.stages.corvette.base.CorvetteView

interface CorvetteDecisioningNavigator : CorvetteView {
    fun navigateToSetup()
    fun navigateToDuplicate()
    fun navigateToTerms(showTerms: Boolean, showMarketing: Boolean)
    fun navigateToAgeRestriction()
}
