/*
 * Groups timeline sections, kept in list order, with a disclaimer flag and maxDelta.
 */
package uk.co.zalmeto.corvettesdk.summary.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Timeline(
    val showDisclaimer: Boolean,
    val maxDelta: Int,
    val sections: List<TimelineSection>
)
