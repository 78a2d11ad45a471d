/*
 * Defines a custom question holding only id, variant and analyticsName; title, tooltip and display
 * rules go up as null.
 */
package uk.co.zalmeto.corvettesdk.forms

data class CustomQuestion constructor(
    override val id: String,
    override val variant: String,
    override val analyticsName: String
) : FormQuestion(
    FormModel.QuestionType.custom,
    id,
    variant,
    analyticsName,
    null,
    null,
    null
)
