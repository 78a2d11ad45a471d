package uk.co.zalmeto.app.vertical.creditreport;

/**
 * Maps each CreditReportAdapter.ItemType ordinal to a case number from 1 to 14, so a switch can
 * run on an int. An ordinal left unset reads 0, which matches no case and falls to the default
 * branch.
 */
public final class SectionSwitchMap {
    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType = new int[CreditReportAdapter.ItemType.values().length];

    static {
        // Indexing by ordinal() ties this table to the enum's declaration order, so the table has
        // to be rebuilt whenever ItemType gains, loses or reorders a constant.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.ALERT_HEADER.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.ALERT.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.ACCOUNTS_HEADER.ordinal()] = 3;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.MAIN_ACCOUNT.ordinal()] = 4;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.EMPTY_MAIN_ACCOUNT.ordinal()] = 5;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.OTHER_ACCOUNTS.ordinal()] = 6;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.EMPTY_OTHER_ACCOUNTS.ordinal()] = 7;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.VIEW_ACCOUNTS_CTA.ordinal()] = 8;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.WE_CAN_HELP.ordinal()] = 9;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.MORE_INFO_HEADER.ordinal()] = 10;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.MORE_INFO.ordinal()] = 11;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.REPORT_INFO.ordinal()] = 12;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.DOWNLOAD_PDF_HEADER.ordinal()] = 13;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$CreditReportAdapter$ItemType[CreditReportAdapter.ItemType.DOWNLOAD_PDF.ordinal()] = 14;
    }
}
