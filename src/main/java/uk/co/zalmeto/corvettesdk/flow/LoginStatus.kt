/*
 * Maps a raw status string to a constant through fromValue, and SplunkLogger.logStatus sends the
 * value back as the "status" field.
 */
package uk.co.zalmeto.corvettesdk.flow

/**
 * The status the sign-in web flow ends with, as read from its status parameter.
 */
enum class LoginStatus(val value: String) {
    LoginSubscription("loginsubscription"),
    LoginOffer("loginoffer"),
    LoginAgeCheck("loginagecheck"),
    LoginDup("logindup"),
    Other("other"),
    ;

    /**
     * fromValue scans values() in declaration order. Example: "LoginOffer" matches "loginoffer"
     * and gives LoginOffer, while "expired" matches nothing and gives Other.
     */
    companion object {
        /**
         * Case is ignored; null or an unknown value gives Other.
         */
        @JvmStatic
        fun fromValue(value: String?): LoginStatus =
            values().find { it.value.equals(value, ignoreCase = true) } ?: Other
    }
}
