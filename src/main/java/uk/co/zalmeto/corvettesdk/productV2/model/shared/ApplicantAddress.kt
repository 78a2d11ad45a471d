package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This represents an applicants address
 */
@DoNotObfuscate
data class ApplicantAddress(
        /**
         * This is the number of their house
         * Field name in json is 'houseNumber'
         */
        var houseNumber: String? = null,

        /**
         * This is the name of their house if they have one
         * Field name in json is 'houseName'
         */
        var houseName: String? = null,

        /**
         * This is the name of their sub building
         * Field name in json is 'subBuildingName'
         */
        var subBuildingName: String? = null,

        /**
         * This is the street name of their address
         * Field name in json is 'streetName'
         */
        var streetName: String? = null,

        /**
         * This is the name of their town/city
         * Field name in json is 'town'
         */
        var town: String? = null,
        /**
         * This is the name of their county
         * Field name in json is 'county'
         */
        var county: String? = null,
        /**
         * This is their postcode
         * Field name in json is 'postcode'
         */
        var postcode: String? = null,
        /**
         * This is the country of the address
         * Field name in json is 'country'
         */
        var country: String? = null
)
