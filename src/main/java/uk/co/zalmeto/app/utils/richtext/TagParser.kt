/*
 * Turns text with paired marker characters into a SpannedText with one LinkAttribute per pair,
 * taking click handlers from links in the same order. validateTags runs first and throws
 * IllegalArgumentException before any text is changed.
 */
package uk.co.zalmeto.app.utils.richtext

import uk.co.zalmeto.app.utils.richtext.TextAttribute.LinkAttribute

private const val startTag =  '\uE000'
private const val endTag = '\uE001'

fun parse(input:String, links:List<() -> Unit>):SpannedText{
    val list = mutableListOf<TextAttribute>()
    var text = input
    val regex = Regex("[$startTag$endTag]")
    validateTags(input, links)
    links.forEach { onClick ->
        val start = text.indexOf(startTag)
        // For "a" start "bc" end "d", start is 1 and end is 4-1=3; after both markers are removed,
        // 1..3 spans "bc" under setSpan's exclusive end.
        val end = text.indexOf(endTag) - 1
        text = text.replaceFirst(regex, "")
        // Validation makes the marker sequence alternate, so the first two remaining markers are
        // always this pair.
        text = text.replaceFirst(regex, "")
        list.add(LinkAttribute(IntRange(start, end), onClick))
    }
    return SpannedText(text, list)
}

private fun validateTags(s:String, links:List<() -> Unit>){
    val tags = Regex("[$startTag$endTag]").findAll(s)
    tags.forEachIndexed { i, tag ->
        if(i % 2 == 0 && tag.value != startTag.toString()){
            throw IllegalArgumentException("missing start tag")
        }else if(i % 2 == 1 && tag.value != endTag.toString()){
            throw IllegalArgumentException("missing end tag")
        }
    }

    if(tags.count()/2 != links.size){
        throw IllegalArgumentException("Number of tags do not match number of links")
    }
}
