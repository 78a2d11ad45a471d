package uk.co.zalmeto.app.utils.analytics2

/**
 * Event name for an interaction with the no-potential-risks state; shares the "cryeb" prefix.
 */
internal object CryebNoPotentialRisksInteractionEvent : EventTracker.Event.EventName("cryeb_no_potential_risks_interaction")
