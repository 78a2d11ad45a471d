/*
 * Sets FaqListFrag's presenter field directly, which is why that field cannot be private.
 */
package uk.co.zalmeto.app.vertical.faq;

public final class FaqListFragInjector {

   public static void injectPresenter(FaqListFrag instance, FaqListPresenter presenter) {
      instance.presenter = presenter;
   }
}
