/*
 * Holds one electoral roll record as read-only properties. Nothing here validates or links the
 * values, so any user of this class must handle each value being absent.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Every parameter has a default, so ElectoralRoll() with no arguments is valid: all nullable
 * fields are null and all three flags are false.
 */
@DoNotObfuscate
data class ElectoralRoll(
    val address: Address? = null,
    val addressType: String? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val isRegisteredOnVotersRoll: Boolean = false,
    val localAuthority: String? = null,
    val name: Name? = null,
    val namesAndDates: String? = null,
    val nocRef: String? = null,
    val registrationDate: Date? = null,
    val registrationDetails: List<RegistrationDetail>? = null,
)
