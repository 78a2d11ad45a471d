/*
 * Dagger Android injector for BoostedLoansInfoBannerHelpFrag, with a nested Builder that serves as
 * its AndroidInjector.Factory so the fragment can be injected by type.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.marketplace.search.form.BoostedLoansInfoBannerHelpFrag;

public interface BoostedLoansBannerSubcomponent extends AndroidInjector<BoostedLoansInfoBannerHelpFrag> {

	interface Builder extends AndroidInjector.Factory<BoostedLoansInfoBannerHelpFrag> {

	}
}
