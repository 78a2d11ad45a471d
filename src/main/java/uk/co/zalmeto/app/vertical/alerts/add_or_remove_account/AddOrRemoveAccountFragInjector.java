/*
 * Assigns the presenter straight into the fragment's package-private field, which this
 * same-package class can reach.
 */
package uk.co.zalmeto.app.vertical.alerts.add_or_remove_account;

public final class AddOrRemoveAccountFragInjector {

    public  static void injectPresenter(AddOrRemoveAccountFrag fragment, AddOrRemoveAccountPresenter presenter) {
        fragment.presenter = presenter;
    }
}
