package uk.co.zalmeto.app.vertical.creditreport.helpers

import uk.co.zalmeto.corvettesdk.report.model.CustomerProfile
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

/**
 * Extension on the Report SDK [CustomerProfile] which formats the name with title, first name, middle name
 * and last name.
 */
fun CustomerProfile.fullName(): String = listOf(
        title?.toJsonString(),
        firstName,
        middleName,
        lastName)
        .filterNot { s -> s.isNullOrEmpty() }
        .joinToString(" ")

/**
 * Extension on the Report SDK [CustomerProfile] which converts the date sting in ISO format to date object
 */
fun CustomerProfile.dateOfBirth() = IsoDateUtils.parseIsoDate(dob)
