/*
 * Dagger factory whose get() and static create() each build a new presenter through its
 * no-argument constructor, without caching.
 */
package uk.co.zalmeto.app.vertical.alerts.add_or_remove_account;

public final class AddOrRemoveAccountPresenterFactory implements dagger.internal.Factory<AddOrRemoveAccountPresenter> {

    @Override
    public AddOrRemoveAccountPresenter get() {
        return create();
    }

    public static AddOrRemoveAccountPresenter create() {
        return new AddOrRemoveAccountPresenter();
    }
}
