/*
 * Supplies a new IdaasLoginPresenter on each get call, built with no arguments and with no fields
 * set.
 */
package uk.co.zalmeto.app.auth.stages.idaas;

import dagger.internal.Factory;

public final class IdaasWebViewModelFactory implements Factory<IdaasLoginPresenter> {
   public static IdaasLoginPresenter newInstance() {
      return new IdaasLoginPresenter();
   }

   public IdaasLoginPresenter get() {
      return newInstance();
   }
}
