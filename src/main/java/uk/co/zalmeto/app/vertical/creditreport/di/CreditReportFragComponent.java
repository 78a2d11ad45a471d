/*
 * Declares the Dagger Android injector for CreditReportFrag; its nested Builder is the factory
 * type that creates it.
 */
package uk.co.zalmeto.app.vertical.creditreport.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.CreditReportFrag;

public interface CreditReportFragComponent extends AndroidInjector<CreditReportFrag> {

    interface Builder extends AndroidInjector.Factory<CreditReportFrag> {

    }
}
