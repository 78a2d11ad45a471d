/*
 * Declares the Dagger Android injector for ConnectionsFrag, with a nested Builder factory type for
 * creating it.
 */
package uk.co.zalmeto.app.vertical.creditreport.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.connections.ConnectionsFrag;

public interface ConnectionsFragComponent extends AndroidInjector<ConnectionsFrag> {
    interface Builder extends AndroidInjector.Factory<ConnectionsFrag> {

    }
}
