/*
 * Alert detail screen for an add-or-remove-account event. The event is read from the fragment's
 * argument bundle through its Args class, and the injected presenter is handed to the
 * AlertDetailFragment base through getPresenter().
 */
package uk.co.zalmeto.app.vertical.alerts.add_or_remove_account;

import javax.inject.Inject;

import uk.co.zalmeto.app.alerts.detail.AlertDetailFragment;
import uk.co.zalmeto.corvettesdk.summary.model.event.AddOrRemoveAccountEvent;

public class AddOrRemoveAccountFrag extends AlertDetailFragment<AddOrRemoveAccountEvent> {

    @Inject
    AddOrRemoveAccountPresenter presenter;

    @Override
    protected AddOrRemoveAccountEvent getEvent() {
        return AddOrRemoveAccountFragArgs.fromBundle(getArguments()).getEvent();
    }

    @Override
    public AddOrRemoveAccountPresenter getPresenter() {
        return presenter;
    }
}
