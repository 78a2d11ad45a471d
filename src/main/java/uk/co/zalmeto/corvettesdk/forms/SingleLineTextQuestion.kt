/*
 * Describes a single-line text question with an optional placeholder and prepopText and a required
 * validation, and hands the shared question fields on to FormQuestion.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * The question type passed to FormQuestion is fixed as singleLineText for every instance.
 */
data class SingleLineTextQuestion (
    val placeholder: String?,
    val prepopText: String?,
    val validation: FormModel.SingleLineTextValidation,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(FormModel.QuestionType.singleLineText, id, variant, analyticsName, questionTitle, tooltip, displayRules)
