/*
 * Returns a new FaqRepository on each get(). Its three fields are set afterwards through
 * FaqRepositoryInjector.
 */
package uk.co.zalmeto.app.vertical.faq;

import dagger.internal.Factory;

public final class FaqRepositoryFactory implements Factory<FaqRepository> {

   @Override
   public FaqRepository get() {
      return create();
   }

   public static FaqRepository create() {
      return new FaqRepository();
   }
}
