/*
 * Carries six values, none with a default, so every one must be given on construction.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Nothing here checks that start, count, total and hasMore agree with each other, so the caller
 * must keep them consistent.
 */
@DoNotObfuscate
data class Metadata(
    val nextReportAvailable: Date,
    val start: Int,
    val count: Int,
    val total: Int,
    val hasMore: Boolean,
    val unVerifiedCurrentAddress: Boolean
)
