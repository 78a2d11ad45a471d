/*
 * Fills two ordinal-to-case tables when the class loads, one for CreditProductType and one for
 * SummarySection. The SummarySection table holds the same numbers as the second table in
 * MenuSectionSwitchMap, so a switch reaches the same case with either table.
 */
package uk.co.zalmeto.app.vertical.creditreport;

import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection;

public final class ProductSwitchMap {

    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType = new int[CreditProductType.values().length];
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection;

    static {
        // Only CARDS, LOANS and MORTGAGES get the numbers 1 to 3; any other CreditProductType
        // constant stays 0 and reaches the default branch.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[CreditProductType.CARDS.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[CreditProductType.LOANS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[CreditProductType.MORTGAGES.ordinal()] = 3;
        // Sized by SummarySection, not CreditProductType, because this table is indexed by section
        // ordinals.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection = new int[SummarySection.values().length];
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.RECENT_SEARCHES.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.PERSONAL_DETAILS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.CONNECTIONS.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.ADVERSE_EVENTS.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.QUERIES_AND_DISPUTES.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.YOUR_EXPERIAN_BOOST.ordinal()] = 6;
    }

}
