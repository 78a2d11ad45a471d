/*
 * Shared base for form question models. It takes its list id from the question's uid, declares the
 * value and isValid contract, and routes actions such as tooltips to a single action listener set
 * by callers. noDisplayRules records whether the question arrived without display rules.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.FormModel
import uk.co.zalmeto.corvettesdk.forms.FormQuestion

open abstract class QuestionModel <Q : FormQuestion, V> (
        val question: Q
): IdentifiedModel(question.uid) {

    var valueChangeListener: ((String, V, Boolean) -> Unit)? = null
    var selectListener: ((String) -> Unit)? = null

    fun emitTooltip(tooltip: FormModel.Tooltip) {
        actionListener?.invoke(ModelAction.ShowToolTip(tooltip.title, tooltip.message))
    }

    fun dispatchAction(action: ModelAction) {
        actionListener?.invoke(action)
    }

    private var actionListener: ((ModelAction) -> Unit)? = null

    abstract var value: V
    abstract fun isValid(): Boolean

    var noDisplayRules = false

    init {
        noDisplayRules = question.displayRules == null
    }

    fun setActionListener(listener: ((ModelAction) -> Unit)?) {
        actionListener = listener
    }

}
