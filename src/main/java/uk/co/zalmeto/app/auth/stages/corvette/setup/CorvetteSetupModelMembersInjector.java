/*
 * Static setters that fill eleven fields of a CorvetteSetupPresenter, one dependency per method.
 * The dependencies are brand data, key-value storage, endpoint config, shared login data,
 * preferences, session tokens, a scheduler, an onboarding service, a logger, a preferences store
 * and a user data helper. Each setter writes its field directly and does not depend on the others,
 * so call order does not matter, and calling one twice keeps the later value.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData;
import uk.co.zalmeto.app.auth.utils.KeyValueStore;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.corvettesdk.EndpointConfig;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public final class CorvetteSetupModelMembersInjector {
   /**
    * The method names do not follow the field types: injectView sets appStartModel with a
    * BrandDataSource, and injectNavigator sets storageHelper with a PreferencesStore. Match the
    * setters by parameter type.
    */
   public static void injectView(CorvetteSetupPresenter instance, BrandDataSource view) {
      instance.appStartModel = view;
   }

   public static void injectUtils(CorvetteSetupPresenter instance, KeyValueStore authUtils) {
      instance.authUtils = authUtils;
   }

   public static void injectSdk(CorvetteSetupPresenter instance, EndpointConfig corvetteConfig) {
      instance.corvetteConfig = corvetteConfig;
   }

   public static void injectFlow(CorvetteSetupPresenter instance, CorvetteSharedLoginData corvetteSharedLoginData) {
      instance.corvetteSharedLoginData = corvetteSharedLoginData;
   }

   public static void injectRepository(CorvetteSetupPresenter instance, AuthPreferences dataManager) {
      instance.dataManager = dataManager;
   }

   public static void injectCache(CorvetteSetupPresenter instance, SessionTokens idaasCredentialsHolder) {
      instance.idaasCredentialsHolder = idaasCredentialsHolder;
   }

   public static void injectScheduler(CorvetteSetupPresenter instance, Scheduler mainScheduler) {
      instance.mainScheduler = mainScheduler;
   }

   /**
    * An OnboardingService lands in model, despite the method name injectPresenter.
    */
   public static void injectPresenter(CorvetteSetupPresenter instance, OnboardingService setupModel) {
      instance.model = setupModel;
   }

   public static void injectEvents(CorvetteSetupPresenter instance, SplunkLogger splunk) {
      instance.splunk = splunk;
   }

   public static void injectNavigator(CorvetteSetupPresenter instance, PreferencesStore storageHelper) {
      instance.storageHelper = storageHelper;
   }

   /**
    * injectLogger takes a UserDataHelper, not a logger; the SplunkLogger comes in through
    * injectEvents.
    */
   public static void injectLogger(CorvetteSetupPresenter instance, UserDataHelper userDataHelper) {
      instance.userDataHelper = userDataHelper;
   }
}
