/*
 * Entry point that shows the review prompt over an activity or resets it.
 */
package uk.co.zalmeto.app.review.prompt

import android.app.Activity

interface ReviewPrompter {
    fun prompt(activity: Activity)

    fun reset()
}
