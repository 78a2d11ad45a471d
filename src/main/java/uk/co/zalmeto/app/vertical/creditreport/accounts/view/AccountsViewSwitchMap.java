package uk.co.zalmeto.app.vertical.creditreport.accounts.view;

/**
 * Two ordinal-to-case tables for AccountsAdapter.ViewType. Both currently map ACCOUNT to 1,
 * REPORT_INFO to 2 and REPORT_IN_FULL to 3.
 */
public final class AccountsViewSwitchMap {

    // key value is ordinal of the enum
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType = new int[AccountsAdapter.ViewType.values().length];
    /**
     * Assigned in the static block after the first table is filled. It stays null until class
     * initialisation finishes.
     */
    public static final int[] $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType$;

    static {
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType[AccountsAdapter.ViewType.ACCOUNT.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType[AccountsAdapter.ViewType.REPORT_INFO.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType[AccountsAdapter.ViewType.REPORT_IN_FULL.ordinal()] = 3;
        // Any ViewType constant not listed keeps the value 0 and goes to the switch's default
        // branch.
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType$ = new int[AccountsAdapter.ViewType.values().length];
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType$[AccountsAdapter.ViewType.ACCOUNT.ordinal()] = 1;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType$[AccountsAdapter.ViewType.REPORT_INFO.ordinal()] = 2;
        $SwitchMap$uk$co$experian$app$vertical$creditreport$accounts$view$AccountsAdapter$ItemType$[AccountsAdapter.ViewType.REPORT_IN_FULL.ordinal()] = 3;
    }
}
