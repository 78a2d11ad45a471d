package uk.co.zalmeto.app.utils.analytics2

/**
 * Generic "type" property key; meaning depends on the event it accompanies.
 */
object TypeKey : Event2.EventProperty("type")
