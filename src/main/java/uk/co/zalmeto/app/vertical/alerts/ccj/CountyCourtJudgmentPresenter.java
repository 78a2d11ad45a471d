/*
 * Alert detail presenter for county court judgement events. Its only override supplies the marker
 * from the alert_what_to_do_90 string resource, and the rest is inherited from
 * AlertDetailPresenter.
 */
package uk.co.zalmeto.app.vertical.alerts.ccj;

import javax.inject.Inject;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent;

public class CountyCourtJudgmentPresenter extends AlertDetailPresenter<CountyCourtJudgementEvent> {

    @Inject
    CountyCourtJudgmentPresenter() {
    }

    @Override
    protected Marker createMarker() {
        return new Marker(R.string.alert_what_to_do_90);
    }
}
