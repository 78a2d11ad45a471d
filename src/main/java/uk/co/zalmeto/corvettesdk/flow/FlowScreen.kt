/*
 * Names the welcome, login, onboarding and logout screens, with each constant carrying its string
 * in screenName. LoginFirstFinished and LoginReturnFinished use the same strings as the FlowEvent
 * constants of those names, so the two enums overlap by value.
 */
package uk.co.zalmeto.corvettesdk.flow

enum class FlowScreen(val screenName: String) {
    OutOfSessionWelcome("out_of_session_welcome"),
    LoginIdaasUsernamePassword("login_idaas_username_password"),
    LoginIdaasMemorableWord("login_idaas_memorable_word"),
    LoginIdaasMemorableWordCorrect("login_idaas_memorable_word_correct"),
    InitialPin("initial_pin"),
    InitialPin2("initial_pin2"),
    EnableBiometric("enable_biometric"),
    LoginPin("login_pin"),
    LoginBiometric("login_biometric"),
    Logout("logout"),
    UnderAge("under_age"),
    DuplicateUser("duplicate_user"),
    TermsOrMarketingAccept("terms_or_marketing_accept"),
    LoginFirstFinished("login_first_finished"),
    LoginReturnFinished("login_return_finished"),
}
