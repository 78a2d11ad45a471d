/*
 * Dagger Android injector for CreditSearchFrag; its Builder is the factory that creates the
 * injector for each fragment.
 */
package uk.co.zalmeto.app.features.alerts.di;

import uk.co.zalmeto.app.vertical.alerts.credit_search.CreditSearchFrag;

public interface CreditSearchComponent extends dagger.android.AndroidInjector<CreditSearchFrag> {
	interface Builder extends dagger.android.AndroidInjector.Factory<CreditSearchFrag> {}
}
