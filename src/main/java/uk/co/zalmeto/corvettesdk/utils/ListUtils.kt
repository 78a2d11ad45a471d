/*
 * Turns a null list into an empty list and passes any other list through unchanged.
 */
package uk.co.zalmeto.corvettesdk.utils

class ListUtils {
    companion object {
        @JvmStatic
        fun <T> emptyIfNull(list: List<T>?): List<T> {
            return list ?: emptyList()
        }
    }
}
