/*
 * Holds the types that a form schema is read into, nested under FormModel: a SchemaRoot holds
 * pages, each page holds groups, and each group holds its questions as FormQuestion values.
 * Choice, display-rule and validation types sit alongside them. The @Json annotations map JSON
 * keys such as "defaultURL" and "questionID" onto the Kotlin property names.
 */
package uk.co.zalmeto.corvettesdk.forms

import com.squareup.moshi.Json
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

class FormModel {
    @DoNotObfuscate data class SchemaRoot(
        val schemaVersion: Int,
        val formVersion: String,
        val vertical: VerticalType,
        val tooltip: Tooltip?,
        val pages: List<Page>
    )

    @DoNotObfuscate data class Page(val title: String?, val tabTitle: String, val analyticsName: String, val submitButton: SubmitButtonInfo?, val groups: List<Group>)

    @DoNotObfuscate data class SubmitButtonInfo(val disabledTitle: String?, val title: String)

    @DoNotObfuscate data class Group(val id: String, val title: String?, val questions: List<FormQuestion>) {
        /**
         * Derived from the String hashCode widened to Long, so it only spans Int range; equal ids
         * always give equal uids, but distinct ids may collide.
         */
        val uid: Long get() = id.hashCode().toLong()
    }

    @DoNotObfuscate enum class QuestionType { singleLineText, singleChoice, label, currency, numeric, phoneNumber, dropdown, address, custom }

    @DoNotObfuscate enum class VerticalType {
        cards, loans;
        /**
         * Computed once per constant on first access: cards gives "creditCards" and loans gives
         * "loans". The when has no else, so a new constant will not compile without its own
         * branch.
         */
        val analyticsName: String by lazy {
            when(this) {
                cards -> "creditCards"
                loans -> "loans"
            }
        }
    }

    @DoNotObfuscate data class Tooltip(val title: String, val message: String, val analyticsName: String)

    @DoNotObfuscate data class ImageUrlInfo(@Json(name = "defaultURL") val defaultUrl: String, @Json(name = "selectedURL") val selectedUrl: String)

    @DoNotObfuscate data class Choice(val image: ImageUrlInfo?, val label: String, val id: String)

    @DoNotObfuscate enum class MatchType { any, all }

    @DoNotObfuscate enum class ComparisonType { greaterThan, greaterThanOrEqual, equal, lessThan, lessThanOrEqual, notEqual }

    @DoNotObfuscate data class DisplayRule(@Json(name = "questionID") val questionId: String, val comparisonRule: ComparisonType, val comparisonValue: String)

    /**
     * The rules list is joined by matching, which is either any or all.
     */
    @DoNotObfuscate data class DisplayRules(val matching: MatchType, val rules: List<DisplayRule>)

    @DoNotObfuscate data class SingleLineTextValidation(val minimumCharacters: Int, val maximumCharacters: Int, val regex: String?, val failureMessage: String)

    /**
     * Bounds are whole pounds held as Int, unlike NumericValidation, which uses Double.
     */
    @DoNotObfuscate data class CurrencyValidation(val minValuePounds: Int, val maxValuePounds: Int, val failureMessage: String)

    @DoNotObfuscate data class NumericValidation(val minValue: Double, val maxValue: Double, val failureMessage: String)

    @DoNotObfuscate data class PhoneNumberValidation(val failureMessage: String)

    @DoNotObfuscate data class DropdownValidation(val failureMessage: String)
}
