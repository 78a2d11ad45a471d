/*
 * Three channel constants, each exposing its lowercase name through the value property.
 */
package uk.co.zalmeto.app.utils.analytics2

enum class PaymentChannel(val value: String) {
    NETWORK("network"), BILLING("billing"), FULFILMENT("fulfilment")
}
