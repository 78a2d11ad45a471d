package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountFrag;

/**
 * Injection component for AddOrRemoveAccountFrag, with its own Builder.
 */
public interface AddOrRemoveAccountComponent extends g.b.b<AddOrRemoveAccountFrag> {
	interface Builder extends g.b.b.a<AddOrRemoveAccountFrag> {}
}
