package uk.co.zalmeto.app.vertical.contact;

import dagger.internal.Factory;

import uk.co.zalmeto.app.utils.UserDataHelper;

/**
 * Passes the session to the constructor, which reads capabilities and contact reasons from it.
 */
public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  public static ContactPresenter newInstance(UserDataHelper session) {
    return new ContactPresenter(session);
  }
}
