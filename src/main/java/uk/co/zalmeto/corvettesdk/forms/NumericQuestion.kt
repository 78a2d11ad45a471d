/*
 * Numeric question model with a decimal flag, an optional placeholder and prefilled value, and
 * required validation, typed as numeric.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * The prefilled value prepop is a Double even when allowsDecimals is false, and either it or
 * placeholder may be null.
 */
data class NumericQuestion(
    val allowsDecimals: Boolean,
    val placeholder: String?,
    val prepop: Double?,
    val validation: FormModel.NumericValidation,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(
    FormModel.QuestionType.numeric,
    id,
    variant,
    analyticsName,
    questionTitle,
    tooltip,
    displayRules
)
