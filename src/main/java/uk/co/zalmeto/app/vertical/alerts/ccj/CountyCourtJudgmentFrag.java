/*
 * Alert detail screen for a county court judgement event. The event comes from the fragment's
 * argument bundle through its Args class, and the injected presenter reaches the
 * AlertDetailFragment base through getPresenter().
 */
package uk.co.zalmeto.app.vertical.alerts.ccj;

import javax.inject.Inject;

import uk.co.zalmeto.app.alerts.detail.AlertDetailFragment;
import uk.co.zalmeto.corvettesdk.summary.model.event.CountyCourtJudgementEvent;

public class CountyCourtJudgmentFrag extends AlertDetailFragment<CountyCourtJudgementEvent> {

    @Inject
    CountyCourtJudgmentPresenter presenter;

    @Override
    protected CountyCourtJudgementEvent getEvent() {
        return CountyCourtJudgmentFragArgs.fromBundle(getArguments()).getEvent();
    }

    @Override
    public CountyCourtJudgmentPresenter getPresenter() {
        return presenter;
    }
}
