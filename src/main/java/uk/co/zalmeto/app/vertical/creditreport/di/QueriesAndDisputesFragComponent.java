/*
 * Declares the Dagger Android injector for QueriesAndDisputesFrag, plus a nested Builder extending
 * AndroidInjector.Factory for that fragment type.
 */
package uk.co.zalmeto.app.vertical.creditreport.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.queries.QueriesAndDisputesFrag;

public interface QueriesAndDisputesFragComponent extends AndroidInjector<QueriesAndDisputesFrag> {

    interface Builder extends AndroidInjector.Factory<QueriesAndDisputesFrag> {

    }
}
