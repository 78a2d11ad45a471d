/*
 * Connects ReviewPromptController to the view. prompt hands the controller a block; when the
 * controller runs that block, it sets both button actions and then presents the view. Rate marks
 * the app as rated, records an analytics call and opens the store page. Not now records an
 * analytics call and postpones. reset hides the view before resetting the controller.
 */
package uk.co.zalmeto.app.review.prompt

import android.app.Activity
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptController

class ReviewPromptPresenter @Inject constructor(
    private val rules: ReviewPromptController,
    private val view: ReviewPromptView,
    private val analytics: AnalyticsEvents
) : ReviewPrompter {

    override fun prompt(activity: Activity) {
        rules.requestPrompt {
            view.setPositiveAction {
                rules.markRated()
                analytics.tracker().reload()
                openStore(activity)
            }
            view.setNegativeAction {
                analytics.tracker().showEmptyState()
                rules.postpone()
            }
            view.present(activity)
        }
    }

    override fun reset() {
        view.hide()
        rules.reset()
    }

    private fun openStore(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
    }
}
