package uk.co.zalmeto.app.utils.analytics2

/**
 * Generic "action" property key used across events.
 */
object ActionKey : Event2.EventProperty("action")
