/*
 * Describes a single-choice question with its choices, choicesPerRow and an optional prepopIndex,
 * and hands the shared question fields on to FormQuestion.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * The question type passed to FormQuestion is fixed as singleChoice for every instance.
 */
data class SingleChoiceQuestion (
    val prepopIndex: Int?,
    val choicesPerRow: Int,
    val choices: List<FormModel.Choice>,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(FormModel.QuestionType.singleChoice, id, variant, analyticsName, questionTitle, tooltip, displayRules)
