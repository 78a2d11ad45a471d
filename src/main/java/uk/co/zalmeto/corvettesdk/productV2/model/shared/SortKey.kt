/*
 * Sort option whose equality and hash use only internalName, so keys that differ only in display
 * name or weighting are equal.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class SortKey(
    val internalName: String,
    val displayName: String,
    val isWeighted: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        return internalName == (other as? SortKey)?.internalName
    }

    override fun hashCode(): Int {
        return internalName.hashCode()
    }

    /**
     * True for any key with an empty internalName, whatever its display name.
     */
    fun isEmpty(): Boolean {
        return this == createEmpty()
    }

    companion object TestFactory {
        fun createEmpty(): SortKey = SortKey("", "")
    }
}
