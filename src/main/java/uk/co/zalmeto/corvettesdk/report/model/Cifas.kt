/*
 * Immutable value holding one Cifas record's case, address, name and date details; data class
 * equality compares all fifteen fields.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Fields default to null except the two flags, which default to false.
 */
@DoNotObfuscate
data class Cifas (
    val address: Address? = null,
    val addressType: String? = null,
    val caseReference: String? = null,
    val dateInformationRecorded: Date? = null,
    val dateOfBirth: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val membersAddress: String? = null,
    val membersName: String? = null,
    val nameUsed: Name? = null,
    val nocRef: String? = null,
    val productType1: String? = null,
    val reasonForEntry: String? = null,
    val typeOfCase: String? = null
)
