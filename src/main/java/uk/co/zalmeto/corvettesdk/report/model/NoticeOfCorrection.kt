/*
 * Holds a notice of correction: its reference, text and named person, plus a dispute flag that is
 * false by default.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class NoticeOfCorrection(
    val nocRef: String? = null,
    val noticeText: String? = null,
    val name: Name? = null,
    val hasDataDispute: Boolean = false
)
