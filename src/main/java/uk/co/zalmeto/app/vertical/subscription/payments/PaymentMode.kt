/*
 * Names three modes, LOADING, NEWCARD and EXISTINGCARD, with no behaviour attached.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

enum class PaymentMode {
    LOADING, NEWCARD, EXISTINGCARD
}
