/*
 * Dagger factory that builds a new ContactPresenter on each get, passing the UserDataHelper taken
 * from the supplied provider at that moment; the presenter's remaining dependencies are assigned
 * afterwards through its injected fields.
 */
package uk.co.zalmeto.app.vertical.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  private final Provider<UserDataHelper> sessionProvider;

  public ContactPresenterFactory(Provider<UserDataHelper> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContactPresenter get() {
    return newInstance(sessionProvider.get());
  }

  public static ContactPresenter newInstance(UserDataHelper session) {
    return new ContactPresenter(session);
  }
}
