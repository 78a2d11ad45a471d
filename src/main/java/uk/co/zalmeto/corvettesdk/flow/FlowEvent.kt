/*
 * Names the login and logout milestones, with each constant carrying its string in eventName. The
 * strings need not echo the constant names: LogoutLocalDataClear sends logout_complete.
 */
package uk.co.zalmeto.corvettesdk.flow

enum class FlowEvent(val eventName: String) {
    LoginStarted("login_started"),
    LoginIdaasFinished("login_idaas_finished"),
    LoginCorvetteHaveStatus("login_corvette_have_status"),
    LoginCorvetteUserChecksFinished("login_corvette_user_checks_finished"),
    LoginSwitchFinished("login_switch_finished"),
    LoginFirstFinished("login_first_finished"),
    LoginReturnFinished("login_return_finished"),
    LogoutSsoWebviewStart("sso_logout_webview_start"),
    LogoutSsoWebviewSuccess("sso_logout_webview_success"),
    LogoutLocalDataClear("logout_complete"),
    LogoutStop("logout_stop"),
}
