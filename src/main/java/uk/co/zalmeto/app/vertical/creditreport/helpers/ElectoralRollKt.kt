package uk.co.zalmeto.app.vertical.creditreport.helpers

import uk.co.zalmeto.corvettesdk.report.model.ElectoralRoll

/**
 * Extension function on the List<ElectoralRoll>, It checks if the user is registered to vote or not.
 */
fun List<ElectoralRoll>.isRegisteredToVote(): Boolean {
    // True when at least one entry is on the voters roll and has a registration with no end date,
    // meaning a registration still open.
    return filter { electoralRoll ->
        electoralRoll.isRegisteredOnVotersRoll &&
                (electoralRoll.registrationDetails)?.any { it.toDt == null } == true
    }.isNotEmpty()
}
