/*
 * Event name that EventTracker.hideLoader sends without properties.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object ManageYourAccountInteractionEvent : EventTracker.Event.EventName("cryeb_manage_your_account_interaction")
