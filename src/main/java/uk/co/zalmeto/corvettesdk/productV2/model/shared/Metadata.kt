/*
 * Holds one optional Eligibility, so readers must handle null.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Metadata(
    val eligibility: Eligibility?
)
