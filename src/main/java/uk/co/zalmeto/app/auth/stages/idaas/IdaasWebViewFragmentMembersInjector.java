package uk.co.zalmeto.app.auth.stages.idaas;

import uk.co.zalmeto.app.auth.data.AuthPreferences;

/**
 * The presenter goes into a field named loginPresenterProvider but holds an instance, not a
 * provider.
 */
public final class IdaasWebViewFragmentMembersInjector {
   public static void injectRepository(IdaasWebViewFragment instance, AuthPreferences dataRepository) {
      instance.dataRepository = dataRepository;
   }

   public static void injectModel(IdaasWebViewFragment instance, IdaasLoginPresenter loginPresenterProvider) {
      instance.loginPresenterProvider = loginPresenterProvider;
   }
}
