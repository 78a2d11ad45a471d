package uk.co.zalmeto.corvettesdk.productV2.model.loans

/**
 * Represents the type of loans
 */
enum class LoanType(val label: String){
    /**
     * The loan type
     */
    ALL("All"), PERSONAL("Personal"), GUARANTOR("Guarantor"), CAR("Car"),
    /**
     * Labels must stay unique, since findByLabel returns only the first match.
     */
    SECURED("Secured");

    /**
     * Matching is exact and case sensitive, so "personal" gives null rather than PERSONAL.
     */
    companion object {
        /**
         * This finds a specific loan type based on the label
         * @param loanString The loan label (E.G. All, Personal etc.)
         * Returns null if it isn't a loan type
         */
        fun findByLabel(loanString: String) = values().firstOrNull { loanType -> loanType.label == loanString }
    }
}
