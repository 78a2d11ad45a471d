/*
 * Display side of the review prompt: it takes the two button actions, then shows or hides itself.
 */
package uk.co.zalmeto.app.review.prompt

import android.app.Activity

interface ReviewPromptView {
    fun setPositiveAction(action: () -> Unit)

    fun setNegativeAction(action: () -> Unit)

    fun hide()

    fun present(activity: Activity)
}
