package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "campaign"; one shared instance for all callers.
 */
object CampaignKey : Event2.EventProperty("campaign")
