/*
 * Groups a card's text notes: representative and application strings, plus lists of extra
 * information, pros and cons, which all start empty.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Notes(
    var representative: String = "",
    var application: String = "",
    var additionalInformation: List<String> = listOf(),
    var pro: List<String> = listOf(),
    var con: List<String> = listOf()
)
