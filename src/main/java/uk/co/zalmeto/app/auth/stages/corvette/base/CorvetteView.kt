/*
 * Callbacks a presenter uses to drive loading and error display.
 */
package uk.co.zalmeto.app.auth.stages.corvette.base

interface CorvetteView {
    fun showLoading(loadingText: String)
    fun hideLoading()
    fun showError(errorText: Int)
}
