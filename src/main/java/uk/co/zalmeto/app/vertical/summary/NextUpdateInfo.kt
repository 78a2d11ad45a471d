/*
 * Wraps next-update text assigned in init; hasNextUpdateText is true whenever it is non-empty.
 */
package uk.co.zalmeto.app.vertical.summary

class NextUpdateInfo(optionalNextUpdateText: CharSequence) {

    val nextUpdateText: CharSequence

    fun hasNextUpdateText(): Boolean {
        return nextUpdateText.isNotEmpty()
    }

    init {
        nextUpdateText = optionalNextUpdateText
    }
}
