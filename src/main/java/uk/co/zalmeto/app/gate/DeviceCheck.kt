/*
 * Reports whether the device should be treated as compromised.
 */
package uk.co.zalmeto.app.gate

interface DeviceCheck {

    fun isCompromised(): Boolean
}
