/*
 * Places the given SplunkLogger straight into the splunk field of an AlertViewer that already
 * exists.
 */
package uk.co.zalmeto.corvettesdk.alerts;

import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class AlertsMembersInjector{

    public static void injectMember(AlertViewer alertViewer, SplunkLogger splunk) {
    alertViewer.splunk = splunk;
  }

}
