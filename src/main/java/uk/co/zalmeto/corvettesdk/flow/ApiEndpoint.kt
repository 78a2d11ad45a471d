/*
 * Names each tracked service call. track() takes one, and logRequestStarted and logRequestResult
 * send its endpointName as the "endpoint" field. The logger also keys its pending start times by
 * the constant itself.
 */
package uk.co.zalmeto.corvettesdk.flow

/**
 * The service calls whose start and result are logged; endpointName is the string sent with them.
 */
enum class ApiEndpoint(val endpointName: String) {
    Ping("ping"),
    ReportGet("report_get"),
    SwitchSummary("switch_summary"),
    CustomerDetails("customer_details"),
    CreditSummary("credit_summary"),
    SwitchCapabilities("switch_capabilities"),
    NativePinLogin("native_pin_login"),
    FulfilUser("fulfil_user"),
    Alerts("alerts"),
    OneTimeCode("one_time_code"),
    FormsGetSchema("forms_get_schema"),
    CustomerOnboard("customer_onboard"),
    PinSetup("pin_setup"),
    PinLogin("pin_login"),
    BillingPendingTransaction("billing_pending_transaction"),
    BillingPaymentMethods("billing_payment_methods"),
}
