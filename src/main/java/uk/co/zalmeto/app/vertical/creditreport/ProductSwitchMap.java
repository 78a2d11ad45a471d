package uk.co.zalmeto.app.vertical.creditreport;

/**
 * Holds two ordinal-to-case tables, one for ProductType and one for CreditReportMenu.MenuSection.
 */
public final class ProductSwitchMap {

    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType = new int[ProductType.values().length];
    /**
     * Left blank at its declaration and created in the static block, where it must be allocated
     * before any of its slots are written.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection;

    static {
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[ProductType.CARDS.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[ProductType.LOANS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$ProductType[ProductType.MORTGAGES.ordinal()] = 3;
        // Sized by values().length, so every MenuSection ordinal is in range; sections not listed
        // below stay 0.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection = new int[CreditReportMenu.MenuSection.values().length];
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.RECENT_SEARCHES.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.PERSONAL_DETAILS.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.CONNECTIONS.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.ADVERSE_EVENTS.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.QUERIES_AND_DISPUTES.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportMenu$MenuSection[CreditReportMenu.MenuSection.YOUR_EXPERIAN_BOOST.ordinal()] = 6;
    }

}
