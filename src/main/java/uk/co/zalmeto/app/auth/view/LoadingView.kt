package uk.co.zalmeto.app.auth.view

interface LoadingView {
    fun showLoading()
    fun updateStage(stage: LoginStage, animate: Boolean)
    fun showMessage(message: String)
    /**
     * Default 250 applies when callers pass no delay.
     */
    fun hideLoading(delay: Int = 250)
}
