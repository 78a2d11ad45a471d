/*
 * Read-only label question model. It exposes title, markdown and tooltip, always counts as valid,
 * and starts with an empty value.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.LabelQuestion

class LabelModel(labelQuestion: LabelQuestion) : QuestionModel<LabelQuestion, String>(labelQuestion) {
    val title: String
        get() = question.questionTitle ?: ""
    val markdown: String = labelQuestion.markdown
    override var value: String = ""
    override fun isValid(): Boolean = true
    val hasTitle: Boolean
        get() = title.isNotEmpty()
    val hasTooltip: Boolean
        get() = question.tooltip != null
    fun showTooltip() {
        question.tooltip?.also { emitTooltip(it) }
    }
}
