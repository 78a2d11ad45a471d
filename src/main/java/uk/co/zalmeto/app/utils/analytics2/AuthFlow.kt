/*
 * Signup and login flows as strings. fromValue reverses this mapping case-sensitively and returns
 * null for input such as "Login".
 */
package uk.co.zalmeto.app.utils.analytics2

enum class AuthFlow(val value: String) {
    SIGNUP("signup"),
    LOGIN("login");

    companion object {
        fun fromValue(name: String): AuthFlow? {
            AuthFlow.values().forEach { authFlow ->
                if (authFlow.value == name) return authFlow
            }
            return null
        }
    }
}
