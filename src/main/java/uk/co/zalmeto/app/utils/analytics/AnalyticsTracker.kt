/*
 * A lower-level tracking sink for screens, actions, named events with properties, super and people
 * properties, user identity, flush and reset; trackSuperProperties and trackPeopleProperties
 * default overwrite to false.
 */
package uk.co.zalmeto.app.utils.analytics

interface AnalyticsTracker {
    fun trackScreen(screen: String)
    fun trackAction(action: String)
    fun trackSuperProperties(properties: Map<String, Any>, overwrite: Boolean = false)
    fun identifyUser(id: String)
    fun trackPeopleProperties(properties: Map<String, Any>, overwrite: Boolean = false)
    fun trackEventWithProperties(eventName: String, properties: Map<String, Any>)
    fun flush()
    fun setSuperProperties(properties: Map<String, Any>)
    fun reset()
}
