/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "variant".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object VariantKey : EventTracker.EventProperty("variant")
