package uk.co.zalmeto.app.vertical.faq;

import g.c.c;

/**
 * Builds a FaqListPresenter; its fields are filled in by FaqListPresenterInjector.
 */
public final class FaqListPresenterFactory implements c<FaqListPresenter> {

   public static FaqListPresenter create() {
      return new FaqListPresenter();
   }
}
