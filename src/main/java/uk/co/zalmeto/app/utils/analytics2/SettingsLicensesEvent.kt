package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for opening the licences page from settings.
 */
internal object SettingsLicensesEvent : EventTracker.Event.EventName("settings_licenses")
