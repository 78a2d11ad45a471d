package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This represents an Answer object
 */
@DoNotObfuscate
data class Answer(
        /**
         * This is the id of the answer
         */
        val id: String,

        /**
         * This is the text of the answer
         */
        val value:String
)
