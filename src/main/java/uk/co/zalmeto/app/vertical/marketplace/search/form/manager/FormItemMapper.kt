/*
 * Turns a form schema into list rows. For each page it builds a list of (layout resource, model)
 * pairs. Each group contributes an optional heading, one row per supported question and a closing
 * divider. createQuestionItem maps question types to model classes, and SingleChoiceModel is the
 * only model given the main scheduler passed to the constructor. The result holds one inner list
 * per page, in schema order.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import io.reactivex.Scheduler
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.AddressItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.BoostBannerItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.CurrencyInputItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.DecimalInputItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.GroupDividerItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.GroupHeadingItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IdentifiedModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IntegerInputItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.PhoneNumberField
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.QuestionModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.SingleChoiceModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.SingleLineTextField
import uk.co.zalmeto.corvettesdk.forms.AddressQuestion
import uk.co.zalmeto.corvettesdk.forms.CurrencyQuestion
import uk.co.zalmeto.corvettesdk.forms.CustomQuestion
import uk.co.zalmeto.corvettesdk.forms.DropdownQuestion
import uk.co.zalmeto.corvettesdk.forms.FormModel
import uk.co.zalmeto.corvettesdk.forms.FormQuestion
import uk.co.zalmeto.corvettesdk.forms.LabelQuestion
import uk.co.zalmeto.corvettesdk.forms.NumericQuestion
import uk.co.zalmeto.corvettesdk.forms.PhoneNumberQuestion
import uk.co.zalmeto.corvettesdk.forms.SingleChoiceQuestion
import uk.co.zalmeto.corvettesdk.forms.SingleLineTextQuestion

/**
 * CustomQuestion id that is rendered as the boost banner; any other custom id produces no row.
 */
private const val LOANS_BOOST_HEADING_ID = "LoansBoostHeading"

class FormItemMapper(private val mainScheduler: Scheduler) {

    /**
     * Returns the row layout and model for a question, or null for an unhandled custom question.
     * The when has no else branch, so each new FormQuestion subtype needs a branch here. Currency,
     * phone, numeric and single-line text questions all share the text question layout.
     */
    private fun createQuestionItem(question: FormQuestion): Pair<Int, QuestionModel<out FormQuestion, out Any?>>? {
        val textQuestionLayout = R.layout.view_marketplace_form_text_question
        return when (question) {
            is CurrencyQuestion -> textQuestionLayout to CurrencyInputItem(question)
            is PhoneNumberQuestion -> textQuestionLayout to PhoneNumberField(question)
            is NumericQuestion -> if (question.allowsDecimals) {
                textQuestionLayout to DecimalInputItem(question)
            } else {
                textQuestionLayout to IntegerInputItem(question)
            }
            is SingleChoiceQuestion -> R.layout.view_marketplace_form_single_choice_question to SingleChoiceModel(
                question,
                mainScheduler
            )
            is LabelQuestion -> R.layout.view_marketplace_form_label_question to LabelModel(question)
            is SingleLineTextQuestion -> textQuestionLayout to SingleLineTextField(question)
            is DropdownQuestion -> R.layout.view_marketplace_form_dropdown_question to DropdownItem(question)
            is AddressQuestion -> R.layout.view_marketplace_form_address_question to AddressItem(question)
            is CustomQuestion -> {
                when (question.id) {
                    LOANS_BOOST_HEADING_ID -> R.layout.view_marketplace_form_loan_form_boost_banner_question to BoostBannerItem(
                        question
                    )
                    else -> null
                }
            }
        }
    }

    /**
     * For a page with two groups, one titled with three questions and one untitled with one
     * question, this yields heading, three questions, divider, question, divider: seven rows.
     */
    private fun createPageItems(page: FormModel.Page): List<Pair<Int, IdentifiedModel>> {
        return mutableListOf<Pair<Int, IdentifiedModel>>().apply {

            page.groups.forEach { group ->
                if (!group.title.isNullOrEmpty()) {
                    add(R.layout.view_marketplace_form_group_heading to GroupHeadingItem(group))
                }

                // Inside this apply the receiver is the read-only filtered list, so addAll
                // resolves to the outer page list and appends the non-null rows in question order.
                group.questions.map { createQuestionItem(it) }.filterNotNull().apply {
                    addAll(this)
                }

                // Every group ends with a divider, including the last group on the page.
                add(R.layout.view_marketplace_form_group_divider to GroupDividerItem(group))
            }

        }
    }

    /**
     * A page with no groups yields an empty inner list, so the outer list still has one entry per
     * page.
     */
    fun buildItems(config: FormModel.SchemaRoot): List<List<Pair<Int, IdentifiedModel>>> {

        return mutableListOf<List<Pair<Int, IdentifiedModel>>>().apply {
            config.pages.forEach { page ->
                val pageItems = createPageItems(page)
                add(pageItems)
            }
        }
    }

}
