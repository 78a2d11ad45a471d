/*
 * The two setters are independent; loginPresenterProvider holds a plain IdaasLoginPresenter, which
 * is stored as is, with no provider or lazy wrapper.
 */
package uk.co.zalmeto.app.auth.stages.idaas;

import uk.co.zalmeto.app.auth.data.AuthPreferences;

/**
 * Sets the fragment's preferences and its presenter instance.
 */
public final class IdaasWebViewFragmentMembersInjector {
   public static void injectRepository(IdaasWebViewFragment instance, AuthPreferences dataRepository) {
      instance.dataRepository = dataRepository;
   }

   public static void injectModel(IdaasWebViewFragment instance, IdaasLoginPresenter loginPresenterProvider) {
      instance.loginPresenter = loginPresenterProvider;
   }
}
