/*
 * Holds one static table that turns an InfoSection constant's ordinal into a small case number.
 * The table is filled once, in the static block, when the class is initialized.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans;

import uk.co.zalmeto.app.vertical.marketplace.results.base.InfoSection;

/**
 * Ordinal lookup table for switches over {@link InfoSection}.
 */
public final class BrokerTypeSwitchMap {
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$marketplace$results$base$ResultsInfoType = new int[InfoSection.values().length];

    static {
        // APR reads 1, LOAN_TYPES 2 and NOT_A_BROKER 3; any other InfoSection constant keeps
        // Java's default of 0.
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$base$ResultsInfoType[InfoSection.APR.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$base$ResultsInfoType[InfoSection.LOAN_TYPES.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$marketplace$results$base$ResultsInfoType[InfoSection.NOT_A_BROKER.ordinal()] = 3;
    }
}
