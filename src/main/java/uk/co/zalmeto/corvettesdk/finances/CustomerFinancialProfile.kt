package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.productV2.model.shared.EmploymentStatus
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HomeOwnership
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Public model of a customer's finances; nullable fields may be absent, while residential and
 * employment status use NOT_SET instead of null.
 */
@DoNotObfuscate
data class CustomerFinancialProfile(
    val customerId: String,
    val residentialStatus: HomeOwnership,
    val employmentStatus: EmploymentStatus,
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
     * Converts to the wire model for the finances API. The employment converter is accepted but
     * unused.
     */
    internal fun toCustomerFinancialProfileInternal(
        homeOwnershipConverter: HomeOwnershipConverter,
        employmentStatusConverter: EmploymentStatusConverter
    ): CustomerFinancialProfileInternal {
        // Employment status is always sent as null, so a value set here never reaches the server;
        // NOT_SET residential status is sent as null.
        return CustomerFinancialProfileInternal(
            customerId = customerId,
            residentialStatus = homeOwnershipConverter.formatHomeOwnership(residentialStatus),
            employmentStatus = null,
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
