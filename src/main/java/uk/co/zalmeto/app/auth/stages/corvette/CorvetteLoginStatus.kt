/*
 * Turns a login status string into one of the known statuses.
 */
package uk.co.zalmeto.app.auth.stages.corvette

enum class CorvetteLoginStatus(val value: String) {
    STATUS_LOGIN_SUBSCRIPTION("loginsubscription"),
    STATUS_LOGIN_OFFER("loginoffer"),
    STATUS_AGE_CHECK("loginagecheck"),
    STATUS_DUP_USER("logindup"),
    STATUS_OTHER("other"),

    ;
    companion object {
        /**
         * Matching ignores case, so "LoginOffer" gives STATUS_LOGIN_OFFER. A null or unknown
         * string matches no value and falls back to STATUS_OTHER.
         */
        fun fromValue(value: String?): CorvetteLoginStatus {
            return values().find { it.value.equals(value, ignoreCase = true) }
                ?: STATUS_OTHER
        }
    }
}
