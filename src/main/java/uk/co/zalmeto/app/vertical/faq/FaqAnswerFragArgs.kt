/*
 * Reads the FAQ answer screen's two required string arguments from a navigation Bundle into an
 * immutable value and fails fast if either is unusable. The keys match the ones that
 * FaqListFragDirections writes for its action to this screen.
 */
package uk.co.zalmeto.app.vertical.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqAnswerFragArgs(
  val question: String,
  val answer: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaqAnswerFragArgs {
      return ArgsParser.parse(bundle)
    }
  }

  private object ArgsParser {
    fun parse(bundle: Bundle): FaqAnswerFragArgs {
      bundle.classLoader = FaqAnswerFragArgs::class.java.classLoader
      val question: String
      // An absent key and a key holding null both throw, so the question that comes back is never
      // null; the answer below follows the same rule.
      if (bundle.containsKey("question")) {
        question = bundle.getString("question") ?:
            throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val answer: String
      if (bundle.containsKey("answer")) {
        answer = bundle.getString("answer") ?:
            throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }
      return FaqAnswerFragArgs(question, answer)
    }
  }
}
