/*
 * Holds four optional integer score fields, each defaulting to null when left unset.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class BoostAttributes (
    val scoreValue: Int? = null,
    val originalScore: Int? = null,
    val partyId: Int? = null,
    val scoreDelta: Int? = null
)
