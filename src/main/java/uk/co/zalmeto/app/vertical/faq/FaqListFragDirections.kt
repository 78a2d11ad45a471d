/*
 * Builds the navigation action from the FAQ list to the FAQ answer screen. It packs the question
 * and answer into the Bundle that FaqAnswerFragArgs.fromBundle reads.
 */
package uk.co.zalmeto.app.vertical.faq

import android.os.Bundle
import androidx.navigation.NavDirections
import net.intellectsoft.experian.R

class FaqListFragDirections private constructor() {
  companion object ActionFactory {
    fun createAction(question: String, answer: String): NavDirections =
        ActionFaqListFragToFaqAnswerFrag(question, answer)

    private data class ActionFaqListFragToFaqAnswerFrag(
      val question: String,
      val answer: String
    ) : NavDirections {
      // Both keys are always written, which satisfies the two required keys that the answer
      // screen's parser demands.
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("question", this.question)
        result.putString("answer", this.answer)
        return result
      }

      override fun getActionId(): Int = R.id.action_faqListFrag_to_faqAnswerFrag
    }
  }
}
