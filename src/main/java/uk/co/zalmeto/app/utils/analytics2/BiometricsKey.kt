/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "biometrics".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object BiometricsKey : EventTracker.EventProperty("biometrics")
