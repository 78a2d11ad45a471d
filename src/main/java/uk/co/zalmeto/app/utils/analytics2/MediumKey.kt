package uk.co.zalmeto.app.utils.analytics2

/**
 * Property key "medium"; often paired with SourceKey and CampaignKey.
 */
object MediumKey : Event2.EventProperty("medium")
