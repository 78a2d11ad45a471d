/*
 * Describes a filter option whose identity is its internalName alone, so display name, sort key
 * and count never affect equality, sets or map keys.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Filter(
    val internalName: String,
    val displayName: String,
    val defaultWeightedSortKey: String = ""
) {
    /**
     * Declared outside the constructor, so copy() starts it at 0 and equals ignores it.
     */
    var count: Int = 0

    override fun equals(other: Any?): Boolean {
        return (other as? Filter)?.internalName == internalName
    }

    override fun hashCode(): Int {
        return internalName.hashCode()
    }

    /**
     * True for any filter whose internalName is empty, whatever its other fields hold.
     */
    fun isEmpty() = this == empty()

    companion object TestFactory {
        fun empty() = Filter("", "", "")
    }
}
