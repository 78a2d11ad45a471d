package uk.co.zalmeto.app.vertical.creditreport.presentation.factory;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.accounts.view.CreditReportAccountsFragment;

/**
 * Dagger component to allow injection of view in class
 */
public interface CreditReportAccountsFragComponent extends AndroidInjector<CreditReportAccountsFragment> {

    /**
     * Factory dagger.android uses to create the CreditReportAccountsFragment injector; it adds
     * nothing beyond AndroidInjector.Factory.
     */
    interface Builder extends AndroidInjector.Factory<CreditReportAccountsFragment> {

    }
}
