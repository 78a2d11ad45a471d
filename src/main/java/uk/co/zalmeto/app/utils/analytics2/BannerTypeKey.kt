/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "banner_type".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object BannerTypeKey : EventTracker.EventProperty("banner_type")
