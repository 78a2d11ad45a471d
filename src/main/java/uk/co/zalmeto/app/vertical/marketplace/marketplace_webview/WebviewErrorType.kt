/*
 * Names three web view error kinds: no internet, SSL and general.
 */
package uk.co.zalmeto.app.vertical.marketplace.marketplace_webview

enum class WebviewErrorType {
    noInternet, ssl, error
}
