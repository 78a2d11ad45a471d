/*
 * Alert detail screen for a credit search event. The event comes from the fragment's argument
 * bundle through its Args class, and the injected presenter reaches the AlertDetailFragment base
 * through getPresenter().
 */
package uk.co.zalmeto.app.vertical.alerts.credit_search;

import javax.inject.Inject;

import uk.co.zalmeto.app.alerts.detail.AlertDetailFragment;
import uk.co.zalmeto.corvettesdk.summary.model.event.CreditSearchEvent;

public class CreditSearchFrag extends AlertDetailFragment<CreditSearchEvent> {

    @Inject
    CreditSearchPresenter presenter;

    @Override
    protected CreditSearchEvent getEvent() {
        return CreditSearchFragArgs.fromBundle(getArguments()).getEvent();
    }

    @Override
    public CreditSearchPresenter getPresenter() {
        return presenter;
    }
}
