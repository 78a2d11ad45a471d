package uk.co.zalmeto.app.vertical.faq;

import g.c.c;

/**
 * Builds a FaqRepository; its fields are filled in afterwards by FaqRepositoryInjector.
 */
public final class FaqRepositoryFactory implements c<FaqRepository> {

   public static FaqRepository create() {
      return new FaqRepository();
   }
}
