/*
 * Gives a CreditReportAccountsFragment its four dependencies by assigning its fields directly, one
 * static method per field, so those fields must stay visible to this package. The methods write
 * separate fields and can run in any order.
 */
package uk.co.zalmeto.app.vertical.creditreport.accounts.view;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsSection;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class AccountsFragInjector {

    public static void injectListener(CreditReportAccountsFragment accountsFrag, AccountsSection listener)
    {
        // The AccountsSection value is stored as the fragment's presenter.
        accountsFrag.accountsPresenter = listener;
    }

    public static void injectUtils(CreditReportAccountsFragment frag, AnalyticsEvents utils)
    {
        frag.analytics = utils;
    }

    public static void injectSdk(CreditReportAccountsFragment frag, EndpointConfig sdk) {
        frag.config = sdk;
    }


    public static void injectReportSource(CreditReportAccountsFragment frag, SplunkLogger reportSource)
    {
        frag.splunk = reportSource;
    }
}
