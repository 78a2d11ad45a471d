/*
 * Dagger Android injector for AddOrRemoveAccountFrag; its Builder is the factory that creates the
 * injector for each fragment.
 */
package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.add_or_remove_account.AddOrRemoveAccountFrag;

public interface AddOrRemoveAccountComponent extends dagger.android.AndroidInjector<AddOrRemoveAccountFrag> {
	interface Builder extends dagger.android.AndroidInjector.Factory<AddOrRemoveAccountFrag> {}
}
