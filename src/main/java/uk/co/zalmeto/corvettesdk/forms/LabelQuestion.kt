/*
 * Question model that holds markdown content and is always typed as label.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * Base properties are declared again here so that equals, hashCode, copy and componentN cover them
 * too.
 */
data class LabelQuestion(
    val markdown: String,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(
    FormModel.QuestionType.label,
    id,
    variant,
    analyticsName,
    questionTitle,
    tooltip,
    displayRules
)
