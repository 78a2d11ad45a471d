/*
 * Holds plain text with its style attributes. Equality and hashing use only the text, so two
 * values with the same text but different attributes are equal. Builder.build clamps every
 * attribute location to 0..text.length, changing the given attribute objects in place. For length
 * 5, -2..9 becomes 0..5. The constructor, which parse calls, skips this clamping.
 */
package uk.co.zalmeto.app.utils.richtext

import kotlin.math.max
import kotlin.math.min

class SpannedText(
    val text:String,
    val attributes:List<TextAttribute>
){

    override fun equals(other: Any?): Boolean {
        if(other !is SpannedText)
            return false
        return other.text == text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    companion object Builder{
        fun build(text: String, attributes: List<TextAttribute>): SpannedText{
            //Ensure that locations are within bounds
            attributes.forEach { attr ->
                val start = min(max(0, attr.location.first), text.length)
                val end = max(0, min(text.length, attr.location.last))
                // Mutates the caller's attribute, so shared attributes change for every holder.
                attr.location =IntRange(start, end)
            }
            return SpannedText(text, attributes)
        }
    }
}
