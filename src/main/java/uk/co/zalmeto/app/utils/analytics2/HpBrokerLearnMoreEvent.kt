/*
 * Singleton event name sent without properties when EventTracker.showHelp runs.
 */
package uk.co.zalmeto.app.utils.analytics2

internal object HpBrokerLearnMoreEvent : EventTracker.Event.EventName("hp_broker_learn_more")
