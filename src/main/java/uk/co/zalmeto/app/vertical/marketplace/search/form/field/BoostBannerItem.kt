/*
 * Model for a fixed informational banner on the form; it holds no answer, always passes
 * validation, and supplies its own text and action label.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.corvettesdk.forms.CustomQuestion

internal class BoostBannerItem(customQuestion: CustomQuestion) :
    QuestionModel<CustomQuestion, String>(customQuestion) {

    override var value: String = ""
    override fun isValid(): Boolean = true
    /**
     * The bold attribute covers index range 0..30 of the sentence, its opening clause.
     */
    val description: SpannedText = SpannedText.build(
        text = "Now your score’s been boosted, you’ll be sharing additional data which could make a difference when you search for credit with participating lenders.",
        attributes = listOf(TextAttribute.BoldAttribute(0..30))
    )
    val actionLabel = "Find out more"

    fun openInfo() {
        dispatchAction(ModelAction.NoOpAction)
    }
}
