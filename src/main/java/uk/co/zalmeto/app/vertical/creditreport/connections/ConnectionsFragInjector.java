/*
 * Gives a ConnectionsFrag its ConnectionsPresenter by assigning the fragment's presenter field
 * directly.
 */
package uk.co.zalmeto.app.vertical.creditreport.connections;

public final class ConnectionsFragInjector {

    public static void injectViewModel(ConnectionsFrag frag, ConnectionsPresenter viewModel)
    {
        frag.connectionsPresenter = viewModel;
    }

}
