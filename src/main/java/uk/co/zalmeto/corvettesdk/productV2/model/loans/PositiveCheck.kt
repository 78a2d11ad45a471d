package uk.co.zalmeto.corvettesdk.productV2.model.loans

/**
 * This checks if the int value is greater than 0
 */
class PositiveCheck private constructor(){
    /**
     * The constructor is private, so the check is only reached through this static method.
     */
    companion object{
        /**
         * This is static method used to check if a value is greater than 0
         * @param value The value to check
         * Returns true if value is greater than 0 else false
         */
        @JvmStatic
        fun isPositive(value: Int?) : Boolean{
            // Checking if the value is more than 0 and not null
            return value != null && value > 0
        }
    }
}
