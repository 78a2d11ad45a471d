/*
 * Enumerates home ownership types, each tied through its Moshi @Json name to a wire string. Two
 * helpers convert a single value to and from that bare string, outside any surrounding object.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class HomeOwnership {
    @field:Json(name = "NotSet")
    NOT_SET,

    @field:Json(name = "OwnedAndOccupied")
    OWNED_AND_OCCUPIED,

    @field:Json(name = "MortgagedAndOccupied")
    MORTGAGED_AND_OCCUPIED,

    @field:Json(name = "PrivateRentedFurnished")
    PRIVATE_RENTED_FURNISHED,

    @field:Json(name = "PrivateRentedUnfurnished")
    PRIVATE_RENTED_UNFURNISHED,

    @field:Json(name = "CouncilRentedFurnished")
    COUNCIL_RENTED_FURNISHED,

    @field:Json(name = "CouncilRentedUnfurnished")
    COUNCIL_RENTED_UNFURNISHED,

    @field:Json(name = "TiedOccupancyFurnished")
    TIED_OCCUPANCY_FURNISHED,

    @field:Json(name = "TiedOccupancyUnfurnished")
    TIED_OCCUPANCY_UNFURNISHED,

    @field:Json(name = "HousingAssociation")
    HOUSING_ASSOCIATION,

    @field:Json(name = "LivingWithParents")
    LIVING_WITH_PARENTS,

    @field:Json(name = "SuppliedByEmployerUnfurnished")
    SUPPLIED_BY_EMPLOYER_UNFURNISHED,

    @field:Json(name = "SuppliedByEmployerFurnished")
    SUPPLIED_BY_EMPLOYER_FURNISHED,

    @field:Json(name = "Landlord")
    LANDLORD;

    fun toJsonString(): String {
        val moshi = Moshi.Builder().build()
        return moshi.adapter(HomeOwnership::class.java).lenient()
            .toJson(this).replace("\"", "")
    }

    companion object {
        /**
         * Lenient mode accepts an unquoted name such as Landlord. A JSON null maps to NOT_SET,
         * while an unrecognised name makes Moshi throw instead of returning NOT_SET.
         */
        fun fromJson(string: String): HomeOwnership {
            val moshi = Moshi.Builder().build()
            return moshi.adapter(HomeOwnership::class.java).lenient().fromJson(string) ?: NOT_SET
        }
    }
}
