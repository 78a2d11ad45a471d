/*
 * Module-internal singleton EventTracker.EventProperty holding the fixed string "campaign".
 */
package uk.co.zalmeto.app.utils.analytics2

internal object CampaignKey : EventTracker.EventProperty("campaign")
