/*
 * Builds the Moshi instance that the SDK uses for JSON. It registers custom adapters for
 * capability state, dates, date-only values, the employment status, title and home ownership
 * types, List<Date>, EmptyObjectAdapter and BigDecimal, plus a polymorphic factory for form
 * questions. Moshi asks adapters in the order they were added, so all of these take precedence
 * over KotlinJsonAdapterFactory, which is added last and handles the remaining Kotlin classes by
 * reflection.
 */
package uk.co.zalmeto.corvettesdk.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal
import java.util.Date
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilityStateAdapter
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
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EmploymentStatus
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EmploymentStatusAdapter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HomeOwnership
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HomeOwnershipAdapter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.productV2.model.shared.TitleAdapter
import uk.co.zalmeto.corvettesdk.report.model.DateListAdapter

class MoshiProvider {
    companion object {

        /**
         * Each call builds a new Moshi. The FormQuestion factory picks the subtype from the JSON
         * "type" field by matching it against the QuestionType constant names, so "dropdown"
         * decodes as DropdownQuestion. Because no default subtype is set, a label that is not
         * registered makes PolymorphicJsonAdapterFactory throw. The List<Date> adapter applies
         * only to that exact parameterized type, not to other collections of dates.
         */
        @JvmStatic
        fun getMoshi(): Moshi =
            Moshi.Builder()
                .add(CapabilitiesModel.State::class.java, CapabilityStateAdapter())
                .add(Date::class.java, DateAdapter())
                .add(DateOnly::class.java, DateOnlyAdapter())
                .add(EmploymentStatus::class.java, EmploymentStatusAdapter())
                .add(Title::class.java, TitleAdapter())
                .add(HomeOwnership::class.java, HomeOwnershipAdapter())
                .add(Types.newParameterizedType(List::class.java, Date::class.java), DateListAdapter())
                .add(EmptyObjectAdapter::class.java, EmptyObjectAdapter())
                .add(BigDecimal::class.java, BigDecimalAdapter())
                .add(PolymorphicJsonAdapterFactory.of(FormQuestion::class.java, "type").withSubtype(SingleChoiceQuestion::class.java, FormModel.QuestionType.singleChoice.name)
                    .withSubtype(LabelQuestion::class.java, FormModel.QuestionType.label.name)
                    .withSubtype(CurrencyQuestion::class.java, FormModel.QuestionType.currency.name)
                    .withSubtype(NumericQuestion::class.java, FormModel.QuestionType.numeric.name)
                    .withSubtype(PhoneNumberQuestion::class.java, FormModel.QuestionType.phoneNumber.name)
                    .withSubtype(SingleLineTextQuestion::class.java, FormModel.QuestionType.singleLineText.name)
                    .withSubtype(DropdownQuestion::class.java, FormModel.QuestionType.dropdown.name)
                    .withSubtype(AddressQuestion::class.java, FormModel.QuestionType.address.name)
                    .withSubtype(CustomQuestion::class.java, FormModel.QuestionType.custom.name)
                )
                .add(KotlinJsonAdapterFactory())
                .build()
    }
}
