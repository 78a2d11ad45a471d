package uk.co.zalmeto.app.vertical.contact;

import g.c.c;

import uk.co.zalmeto.app.utils.UserDataHelper;

/**
 * Passes the session to the constructor, which reads capabilities and contact reasons from it.
 */
public final class ContactPresenterFactory implements c<ContactPresenter> {
  public static ContactPresenter newInstance(UserDataHelper session) {
    return new ContactPresenter(session);
  }
}
