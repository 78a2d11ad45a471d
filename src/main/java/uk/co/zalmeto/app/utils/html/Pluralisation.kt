/*
 * Adds an s unless the count is exactly one, so ("item", 0) gives "items".
 */
package uk.co.zalmeto.app.utils.html

fun String.pluraliseIfNeeded(plural: Int): String =
    when (plural) {
        1 -> this
        else -> "${this}s"
    }
