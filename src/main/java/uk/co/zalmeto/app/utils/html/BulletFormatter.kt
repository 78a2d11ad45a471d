/*
 * Turns text into bullet-point spans for a TextView. buildBulletList joins a list of strings, adds
 * line breaks between items and sets a BulletSpan over each item. It also sets a size span on the
 * break that ends each item, so the height of the gap follows textSize. htmlToBullets takes the
 * text inside each li tag pair and sets a bullet on each piece. The helpers keep no state between
 * calls.
 */
package uk.co.zalmeto.app.utils.html

import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan

object BulletFormatter {
    private const val OPEN_TAG = "<li>"

    private const val CLOSE_TAG = "</li>"
    private const val DEFAULT_INDENT = 10

    @JvmStatic
    fun buildBulletList(list: List<String>?, textSize: Int, gapWidth: Int, color: Int, bulletRadius: Int): SpannableStringBuilder {

        val ssb = SpannableStringBuilder()
        // A null list skips the block, so the caller gets an empty builder.
        list?.run {

            if(list.isNotEmpty()){
                for((index, bullet) in list.withIndex()) {
                    val start = ssb.length
                    ssb.append(bullet)

                    // each bullet requires a new line so we will add one
                    if (!bullet.endsWith("\n") && index != list.size-1) {
                        ssb.append("\n")
                    }

                    // add a second line break unless the text already holds a blank line
                    if(!ssb.contains("\n\n") && index != list.size-1){
                        ssb.append("\n")
                    }

                    // find the end of this line
                    // it is the length - 1 as it is a zero based value
                    val end = ssb.length-1

                    // apply the bullet
                    ssb.setSpan(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                BulletSpan(gapWidth, color, bulletRadius)
                            } else {
                                BulletSpan(gapWidth, color)
                            },
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // extra line variable spacing
                    if (index != list.size-1) {
                        // This covers the single character at end, which is the last line break of
                        // the item. The true flag reads textSize as density-independent pixels.
                        ssb.setSpan(AbsoluteSizeSpan(textSize, true), end, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        return ssb
    }

    fun htmlToBullets(text: String, gapWidth: Int): SpannableStringBuilder {
        var startIndex = 0
        val ssb = SpannableStringBuilder()
        do {
            // Text outside the tags is dropped, and nothing is put between items, so
            // "<li>a</li>x<li>b</li>" gives "ab" with two bullets.
            startIndex = text.indexOf(OPEN_TAG, startIndex)
            if (startIndex == -1) {
                break
            }
            // The search for the closing tag starts after the opening tag. If no closing tag
            // follows, the loop stops and keeps the items found so far.
            val endIndex = text.indexOf(CLOSE_TAG, startIndex + OPEN_TAG.length)
            if (endIndex == -1) {
                break
            }
            val substring = text.substring(startIndex + OPEN_TAG.length, endIndex)
            val spanned = SpannableString(substring)
            spanned.setSpan(BulletSpan(gapWidth), 0, substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(spanned)
            startIndex = endIndex + CLOSE_TAG.length
        } while (true)
        return ssb
    }

    fun htmlToBulletsDefault(text: String): CharSequence {
        return htmlToBullets(text, DEFAULT_INDENT)
    }

    fun isNullOrEmpty(text: String?): Boolean {
        return text == null || text.isEmpty()
    }
}
