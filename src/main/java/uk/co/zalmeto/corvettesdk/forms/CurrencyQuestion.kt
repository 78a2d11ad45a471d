/*
 * Defines a currency form question that passes the currency type and shared fields to
 * FormQuestion, and adds a placeholder, validation and a prefilled amount.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * Because prepopInPounds is a Long, it can hold whole pounds only.
 */
data class CurrencyQuestion constructor(
    val placeholder: String?,
    val prepopInPounds: Long?,
    val validation: FormModel.CurrencyValidation,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(
        FormModel.QuestionType.currency,
        id,
        variant,
        analyticsName,
        questionTitle,
        tooltip,
        displayRules
    )
