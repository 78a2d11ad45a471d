/*
 * Defines an address form question: it passes the fixed address type and the shared fields to
 * FormQuestion, and adds prepop text plus a link title and address.
 */
package uk.co.zalmeto.corvettesdk.forms

data class AddressQuestion constructor(
    override val id: String,
    override val analyticsName: String,
    override val questionTitle: String?,
    override val tooltip: FormModel.Tooltip?,
    override val displayRules: FormModel.DisplayRules?,
    val prepop: String?,
    val linkTitle: String,
    val linkAddress: String,
    override val variant: String
) : FormQuestion(
    FormModel.QuestionType.address,
    id,
    variant,
    analyticsName,
    questionTitle,
    tooltip,
    displayRules
)
