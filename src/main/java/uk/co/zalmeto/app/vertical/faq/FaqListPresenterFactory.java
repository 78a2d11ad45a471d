/*
 * Returns a new FaqListPresenter on each get(). Its repository and userStatus fields stay unset
 * until FaqListPresenterInjector fills them.
 */
package uk.co.zalmeto.app.vertical.faq;

import dagger.internal.Factory;

public final class FaqListPresenterFactory implements Factory<FaqListPresenter> {

   @Override
   public FaqListPresenter get() {
      return create();
   }

   public static FaqListPresenter create() {
      return new FaqListPresenter();
   }
}
