/*
 * Enumerates employment statuses, each tied through its Moshi @Json name to a wire string. Two
 * helpers convert a single value to and from that bare string, outside any surrounding object.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class EmploymentStatus {
    @field:Json(name = "NotSet")
    NOT_SET,

    @field:Json(name = "Employed")
    EMPLOYED,

    @field:Json(name = "SelfEmployed")
    SELF_EMPLOYED,

    @field:Json(name = "Unemployed")
    UNEMPLOYED,

    @field:Json(name = "Company")
    COMPANY,

    @field:Json(name = "Contractor")
    CONTRACTOR,

    @field:Json(name = "FinanciallyAssisted")
    FINANCIALLY_ASSISTED,

    @field:Json(name = "HouseholdDuties")
    HOUSEHOLD_DUTIES,

    @field:Json(name = "InFullOrPartTimeEducation")
    IN_FULL_OR_PART_TIME_EDUCATION,

    @field:Json(name = "IndependentMeans")
    INDEPENDENT_MEANS,

    @field:Json(name = "UnemployedDueToDisability")
    UNEMPLOYED_DUE_TO_DISABILITY,

    @field:Json(name = "Retired")
    RETIRED,

    @field:Json(name = "VoluntaryWork")
    VOLUNTARY_WORK,

    @field:Json(name = "EmployedPartTime")
    EMPLOYED_PART_TIME,

    @field:Json(name = "Temporary")
    TEMPORARY;

    fun toJsonString(): String {
        val moshi = Moshi.Builder().build()
        return moshi.adapter(EmploymentStatus::class.java).toJson(this).replace("\"", "")
    }

    companion object {
        fun fromJson(string: String): EmploymentStatus {
            val moshi = Moshi.Builder().build()
            return moshi.adapter(EmploymentStatus::class.java).lenient().fromJson(string)
                ?: NOT_SET
        }
    }
}
