/*
 * Phone number question model with an optional placeholder and prefilled text plus required
 * validation, typed as phoneNumber.
 */
package uk.co.zalmeto.corvettesdk.forms

/**
 * prepop is held as a String, so leading zeros or symbols in a prefilled number stay as given.
 */
data class PhoneNumberQuestion(
    val placeholder: String?,
    val prepop: String?,
    val validation: FormModel.PhoneNumberValidation,
    override val id: String,
    override val variant: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?
) : FormQuestion(
    FormModel.QuestionType.phoneNumber,
    id,
    variant,
    analyticsName,
    questionTitle,
    tooltip,
    displayRules
)
