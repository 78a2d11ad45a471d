/*
 * Sealed base for form question models; subclasses pass their fixed question type upward along
 * with the shared fields.
 */
package uk.co.zalmeto.corvettesdk.forms

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
sealed class FormQuestion(
    val type: FormModel.QuestionType,
    open val id: String,
    open val variant: String,
    open val analyticsName: String,
    open val questionTitle: String?,
    open val tooltip: FormModel.Tooltip?,
    open val displayRules: FormModel.DisplayRules?
) {
    /**
     * Derived from the 32-bit String hash of id widened to Long, so different ids can give the
     * same value.
     */
    val uid: Long get() = id.hashCode().toLong()
}
