/*
 * Holds two static tables that map, by ordinal, the constants of LoanResultsPresenter's nested
 * CreditProductKind and GuaranteeType enums to small case numbers. Both tables are filled in the
 * static block when the class is first initialized, and any slot left unset reads as 0.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans;

/**
 * Ordinal lookup tables for switches over the nested enums of {@link LoanResultsPresenter}.
 */
public final class LoanTypeSwitchMap {
    /**
     * Sized by CreditProductKind.values().length, so every constant has a slot and no ordinal
     * falls outside the array; Aspire reads 1, Secured 2 and other kinds 0.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$LoanCategory = new int[LoanResultsPresenter.CreditProductKind.values().length];
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$GuaranteeType;

    static {
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$LoanCategory[LoanResultsPresenter.CreditProductKind.Aspire.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$LoanCategory[LoanResultsPresenter.CreditProductKind.Secured.ordinal()] = 2;
        // This table is a blank final, so it is created here, before its three entries are written
        // below.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$GuaranteeType = new int[LoanResultsPresenter.GuaranteeType.values().length];
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$GuaranteeType[LoanResultsPresenter.GuaranteeType.FULL_GUARANTEED.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$GuaranteeType[LoanResultsPresenter.GuaranteeType.GUARANTEED_OFFER.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$loans$LoanResultsPresenter$GuaranteeType[LoanResultsPresenter.GuaranteeType.OTHER.ordinal()] = 3;
    }
}
