/*
 * Singleton event name "app_open", logged by EventTracker.showAlert on every call.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object AppOpenEvent : EventTracker.Event.EventName("app_open")
