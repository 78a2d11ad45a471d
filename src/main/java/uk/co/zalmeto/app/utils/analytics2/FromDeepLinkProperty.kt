/*
 * Property key that showAlert sets to YES or NO on app-open events.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object FromDeepLinkProperty : EventTracker.EventProperty("from_deep_link")
