/*
 * Assigns FaqListPresenter's two package-private injected fields, the UserDataHelper and the
 * FaqRepository, one field per method.
 */
package uk.co.zalmeto.app.vertical.faq;

import uk.co.zalmeto.app.utils.UserDataHelper;

public final class FaqListPresenterInjector {

   public static void injectUserStatus(FaqListPresenter instance, UserDataHelper userStatus) {
      instance.userStatus = userStatus;
   }

   public static void injectRepository(FaqListPresenter instance, FaqRepository repository) {
      instance.repository = repository;
   }
}
