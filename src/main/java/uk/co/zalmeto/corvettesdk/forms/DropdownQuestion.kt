/*
 * Defines a dropdown question that passes the dropdown type and shared fields to FormQuestion, and
 * adds choices, validation, a placeholder and a display threshold.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * The superclass takes variant right after id, which differs from the order of this constructor's
 * parameters.
 */
data class DropdownQuestion constructor(
    val placeholder: String?,
    val prepopIndex: Int?,
    val validation: FormModel.DropdownValidation,
    val choices: List<String>,
    val displayChoicesThreshold: Int,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(
    FormModel.QuestionType.dropdown,
    id,
    variant,
    analyticsName,
    questionTitle,
    tooltip,
    displayRules
)
