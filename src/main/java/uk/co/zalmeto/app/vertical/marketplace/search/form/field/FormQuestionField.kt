/*
 * Base for editable form fields whose value is edited as text. Subclasses convert between the two
 * with toText and toValue. Writing formattedValue stores the converted value, recomputes touched
 * from isValid, then notifies binding. visibilityListener lets outside code switch visible without
 * holding the field itself.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import androidx.databinding.ObservableInt
import uk.co.zalmeto.corvettesdk.forms.FormQuestion

abstract class FormQuestionField<Q: FormQuestion, V>(
    question: Q
): QuestionModel<Q, V>(question) {
    // The numbers passed to notifyPropertyChanged are data-binding property ids
    var visible = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }
    var touched = false
        set(value) {
            field = value
            notifyPropertyChanged(85)
        }
    val title: String
        get() = question.questionTitle ?: ""
    val hasTooltip: Boolean
        get() = question.tooltip != null
    val visibilityListener: (Boolean)->Unit = { visible = it }
    var formattedValue: String
        get() = toText(value) ?: ""
        set(value) {
            // Comparing against the current text skips redundant writes, so text echoed back
            // unchanged does not re-fire value listeners or reset touched.
            if (this.formattedValue != value) {
                this.value = toValue(value)
                // touched ends up true exactly when the new value fails isValid, and false once it
                // passes.
                touched = !isValid()
                notifyPropertyChanged(94)
            }
        }
    val stateObservable = ObservableInt(6)

    protected abstract fun toValue(text: String): V
    protected abstract fun toText(value: V): String?

    abstract fun getMaxLength(): Int
    abstract fun getMinLength(): Int
    abstract fun getErrorMessage(): String
    abstract fun getPlaceholderText(): String

    fun showTooltip() {
        question.tooltip?.also { emitTooltip(it) }
    }
}
