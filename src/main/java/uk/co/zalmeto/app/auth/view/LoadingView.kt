package uk.co.zalmeto.app.auth.view

interface LoadingView {
    fun showLoading()
    fun updateStage(stage: LoginStage, animate: Boolean)
    fun showMessage(message: String)
    /**
     * Default 250 applies when callers pass no delay.
     */
    fun hideLoading(delay: Int = 250)

    /**
     * Called once a logout has cleared the session, so the loading progress starts again from
     * nothing.
     */
    fun onLoggedOut()
}
