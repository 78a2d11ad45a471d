/*
 * Holds a customer's financial profile in the form exchanged with the server, with residential and
 * employment status as nullable strings rather than enums. It is the body of the create request
 * and the element type of FinancialProfileResponse. toCustomerFinancialProfile turns a received
 * record back into the public model through HomeOwnershipConverter.
 */
package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.productV2.model.shared.EmploymentStatus
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CustomerFinancialProfileInternal(
    val customerId: String,
    val residentialStatus: String?,
    val employmentStatus: String?,
    val annualPersonalIncome: Int?,
    val currentAccountProvider: String?,
    val propertyValue: Int?,
    val annualHouseholdIncome: Double?,
    val monthlyHousingPayments: Double?,
    val numberOfDependents: Int?,
    val monthlyMiscExpenses: Double?,
    val monthlyHousingPaymentsShare: Double?
) {
    /**
     * Numeric and text fields pass through unchanged, so nulls stay null. Only residential status
     * is parsed: null or blank gives NOT_SET, and a string naming an enum constant gives that
     * constant.
     */
    fun toCustomerFinancialProfile(
        homeOwnershipConverter: HomeOwnershipConverter,
        employmentStatusConverter: EmploymentStatusConverter
    ): CustomerFinancialProfile {
        // Employment status always comes back as NOT_SET, whatever string the server returned;
        // residential status throws if the string matches no HomeOwnership name.
        return CustomerFinancialProfile(
            customerId = customerId,
            residentialStatus = homeOwnershipConverter.toHomeOwnership(residentialStatus),
            employmentStatus = EmploymentStatus.NOT_SET,
            annualPersonalIncome = annualPersonalIncome,
            currentAccountProvider = currentAccountProvider,
            propertyValue = propertyValue,
            annualHouseholdIncome = annualHouseholdIncome,
            monthlyHousingPayments = monthlyHousingPayments,
            numberOfDependents = numberOfDependents,
            monthlyMiscExpenses = monthlyMiscExpenses,
            monthlyHousingPaymentsShare = monthlyHousingPaymentsShare
        )
    }
}
