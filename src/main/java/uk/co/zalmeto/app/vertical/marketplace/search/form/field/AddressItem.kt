/*
 * Wraps an address question for the form: it exposes the question's title (empty when missing) and
 * optional link title, holds a text value prefilled from the question, and always reports itself
 * as valid.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.AddressQuestion

internal class AddressItem(addressQuestion: AddressQuestion) :
    QuestionModel<AddressQuestion, String>(addressQuestion) {

    val title: String = addressQuestion.questionTitle ?: ""
    val linkTitle: String? = addressQuestion.linkTitle

    /**
     * Passed on as is when the link is opened.
     */
    private val linkAddress: String = addressQuestion.linkAddress

    override var value: String = addressQuestion.prepop ?: ""
    override fun isValid() = true


    /**
     * Sends the stored link address through dispatchAction as an OpenAuthLink action with a fixed
     * tag.
     */
    fun openLink() {
        dispatchAction(
            ModelAction.OpenAuthLink(
                linkAddress,
                true,
                "marketplace_address_question"
            )
        )
    }
}
