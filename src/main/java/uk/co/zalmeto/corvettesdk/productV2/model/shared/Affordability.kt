package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * This represents the domain data model for affordability object from a loan
 */
@DoNotObfuscate
data class Affordability(
        /**
         * The number of dependents associated with this affordability
         */
        var numberOfDependents: Int? = 0,

        /**
         * The amount of money spend on accommodation expenditure monthly
         */
        var accommodationExpenditureMonthly: Int = 0,

        /**
         * These are the financial commitments associated with this affordability
         */
        var financialCommitments : FinancialCommitments? = null,

        /**
         * These are the financial details for this affordability
         */
        var financialDetails : FinancialDetails? = null
)
