/*
 * One timeline entry: two texts, an Int delta and two flags, all non-null.
 */
package uk.co.zalmeto.corvettesdk.summary.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class TimelineEvent(
    val heading: String,
    val bodyText: String,
    val delta: Int,
    val hasScore: Boolean,
    val isBoosted: Boolean
)
