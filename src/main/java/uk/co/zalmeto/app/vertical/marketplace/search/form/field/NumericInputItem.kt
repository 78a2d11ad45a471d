/*
 * Shared base for numeric question fields: it supplies the error message, the placeholder and a
 * UK-locale NumberFormat that subclasses use for both parsing and formatting. Each subclass fixes
 * its own value type, validation and max length.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import android.text.InputType
import uk.co.zalmeto.corvettesdk.forms.NumericQuestion
import java.text.NumberFormat
import java.util.Locale

internal abstract class NumericInputItem<T>(question: NumericQuestion) :
    FormQuestionField<NumericQuestion, T>(question) {

    private val minLength = InputType.TYPE_CLASS_NUMBER
    protected val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.UK)

    override fun getErrorMessage(): String = question.validation.failureMessage
    override fun getPlaceholderText() = question.placeholder ?: ""
    override fun getMinLength() = minLength
}
