/*
 * Passed to SplunkLogger's logError overloads. categoryName is sent as the "category" field, on an
 * "error" event for a message, or in the map handed to logException for a throwable.
 */
package uk.co.zalmeto.corvettesdk.flow

/**
 * The area of the app an error is reported from; categoryName is the string sent with the error.
 */
enum class ErrorCategory(val categoryName: String) {
    Logout("logout"),
    IdaasWebView("idaas_webview"),
    PinLogin("pin_login"),
    PinValidation("pin_validation"),
    Biometric("biometric"),
    CorvetteSetup("corvette_setup"),
    CorvetteWebView("corvette_webview"),
    MarketplaceDeals("marketplace_deals"),
    LoansProcessing("loans_processing"),
    MarketplaceWebView("marketplace_webview"),
    ContactUs("contact_us"),
    PdfDownload("pdf_download"),
    FeatureFlags("feature_flags"),
}
