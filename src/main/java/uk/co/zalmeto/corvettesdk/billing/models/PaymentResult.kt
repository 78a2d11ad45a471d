/*
 * PendingTransactionCreated is the one success value, given when the request completes;
 * NetworkError comes from the client, not the server.
 */
package uk.co.zalmeto.corvettesdk.billing.models

/**
 * The outcome of creating a pending transaction. The failure names other than NetworkError are
 * the server's errorStatus strings, read by name.
 */
enum class PaymentResult {
    PendingTransactionCreated,
    CardDeclined,
    InvalidCardDetails,
    NetworkError,
    GenericError
}
