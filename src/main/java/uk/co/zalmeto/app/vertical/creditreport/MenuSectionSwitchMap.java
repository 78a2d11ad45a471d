/*
 * Holds two tables that turn a SummarySection ordinal into a case number for a switch, filled once
 * by the static initializer when the class loads. Both tables number the same six sections, but in
 * different orders, so the number a section gets depends on which table the switch reads. Any
 * section left unset reads 0, which matches no case and goes to the default branch.
 */
package uk.co.zalmeto.app.vertical.creditreport;

import uk.co.zalmeto.app.vertical.creditreport.summary.SummarySection;

public final class MenuSectionSwitchMap {
    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection = new int[SummarySection.values().length];
    /**
     * Declared without an initializer, so it is assigned only in the static block below, after the
     * first table is filled.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$;

    static {
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.PERSONAL_DETAILS.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.CONNECTIONS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.RECENT_SEARCHES.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.ADVERSE_EVENTS.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.QUERIES_AND_DISPUTES.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[SummarySection.YOUR_EXPERIAN_BOOST.ordinal()] = 6;
        // For example, RECENT_SEARCHES is 3 in the first table but 1 here, and PERSONAL_DETAILS
        // and CONNECTIONS move from 1 and 2 to 2 and 3, while the last three sections listed keep
        // 4, 5 and 6 in both tables.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$ = new int[SummarySection.values().length];
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.RECENT_SEARCHES.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.PERSONAL_DETAILS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.CONNECTIONS.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.ADVERSE_EVENTS.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.QUERIES_AND_DISPUTES.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection$[SummarySection.YOUR_EXPERIAN_BOOST.ordinal()] = 6;
    }
}
