/*
 * A sealed set of styles over a character range; location is mutable so SpannedText.build can
 * clamp it.
 */
package uk.co.zalmeto.app.utils.richtext

sealed class TextAttribute(var location : IntRange){
    class LinkAttribute(location: IntRange, val onClickListener: () -> Unit) : TextAttribute(location)
    class BoldAttribute(location: IntRange) : TextAttribute(location)
    class SuperscriptAttribute(location: IntRange) : TextAttribute(location)
}
