/*
 * Alert detail presenter for credit search events. Its only override supplies the marker from the
 * alert_what_to_do_75 string resource, and the rest is inherited from AlertDetailPresenter.
 */
package uk.co.zalmeto.app.vertical.alerts.credit_search;

import javax.inject.Inject;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent;

public class CreditSearchPresenter extends AlertDetailPresenter<CreditSearchEvent> {

    @Inject
    CreditSearchPresenter() {
    }
    @Override
    protected Marker createMarker() {
        return new Marker(R.string.alert_what_to_do_75);
    }
}
