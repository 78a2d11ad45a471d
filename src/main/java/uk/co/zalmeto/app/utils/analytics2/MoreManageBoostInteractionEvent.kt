/*
 * Event name that EventTracker.showRetry sends without any properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object MoreManageBoostInteractionEvent : EventTracker.Event.EventName("more_manage_boost_interaction")
