/*
 * Holds the parts of a person's name, each optional and null by default.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The initials fields are stored apart from firstName and are never derived from it.
 */
@DoNotObfuscate
data class Name(
    val lastName: String? = null,
    val firstName: String? = null,
    val title: Title? = null,
    val initials: String? = null,
    val suffix: String? = null,
    val firstInitial: String? = null,
    val otherInitial: String? = null
)
