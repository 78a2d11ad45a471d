/*
 * A titled group of TimelineEvent items, kept in list order.
 */
package uk.co.zalmeto.corvettesdk.summary.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class TimelineSection(
    val title: String,
    val events: List<TimelineEvent>
)
