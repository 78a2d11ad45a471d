/*
 * Gives a CreditReportFrag its four dependencies by assigning its fields directly, one static
 * method per field, so those fields must stay visible to this package.
 */
package uk.co.zalmeto.app.vertical.creditreport;

import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CreditReportFragInjector {

    public static void injectUtils(CreditReportFrag frag, AnalyticsEvents utils)
    {
        frag.analytics = utils;
    }

    public static void injectSdk(CreditReportFrag frag, EndpointConfig sdk) {
        frag.config = sdk;
    }

    public static void injectPresenter(CreditReportFrag frag, CreditReportPresenter presenter)
    {
        frag.creditReportPresenter = presenter;
    }

    public static void injectReportSource(CreditReportFrag frag, SplunkLogger reportSource)
    {
        // Each method sets only its own field, so the calls can come in any order, and a repeated
        // call replaces the earlier value.
        frag.splunk = reportSource;
    }

}
