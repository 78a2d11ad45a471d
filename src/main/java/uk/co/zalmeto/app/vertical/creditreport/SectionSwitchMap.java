package uk.co.zalmeto.app.vertical.creditreport;

/**
 * Maps each CreditReportAdapter.ViewType ordinal to a case number from 1 to 14, so a switch can
 * run on an int. An ordinal left unset reads 0, which matches no case and falls to the default
 * branch.
 */
public final class SectionSwitchMap {
    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType = new int[CreditReportAdapter.ViewType.values().length];

    static {
        // Indexing by ordinal() ties this table to the enum's declaration order, so the table has
        // to be rebuilt whenever ViewType gains, loses or reorders a constant.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.ALERT_HEADER.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.ALERT.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.ACCOUNTS_HEADER.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.MAIN_ACCOUNT.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.EMPTY_MAIN_ACCOUNT.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.OTHER_ACCOUNTS.ordinal()] = 6;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.EMPTY_OTHER_ACCOUNTS.ordinal()] = 7;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.VIEW_ACCOUNTS_CTA.ordinal()] = 8;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.WE_CAN_HELP.ordinal()] = 9;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.MORE_INFO_HEADER.ordinal()] = 10;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.MORE_INFO.ordinal()] = 11;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.REPORT_INFO.ordinal()] = 12;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.DOWNLOAD_PDF_HEADER.ordinal()] = 13;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ViewType.DOWNLOAD_PDF.ordinal()] = 14;
    }
}
