/*
 * Supplies PersonalDetailsPresenter instances to Dagger by delegating to
 * PersonalDetailsPresenterFactory.createPresenter. The constructor stores the module and five
 * providers. get() pulls one value from each provider and hands them, with the module, to the
 * static proxyProvidePresenter, which calls the module and rejects a null result. create is
 * equivalent to the public constructor.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource;
import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsPresenter;

public final class PersonalDetailsPresenterFactory2 implements Factory<PersonalDetailsPresenter> {
  private final PersonalDetailsPresenterFactory module;

  private final Provider<CreditReportSource> serviceProvider;

  /**
   * The two scheduler providers share a type, so only position tells them apart: this one feeds
   * the module's second argument and mainSchedulerProvider its third.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AnalyticsEvents> utilsProvider;

  private final Provider<UserDataHelper> preferencesProvider;

  public PersonalDetailsPresenterFactory2(PersonalDetailsPresenterFactory module, Provider<CreditReportSource> serviceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AnalyticsEvents> utilsProvider, Provider<UserDataHelper> preferencesProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.utilsProvider = utilsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PersonalDetailsPresenterFactory2 create(PersonalDetailsPresenterFactory module, Provider<CreditReportSource> serviceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider, Provider<AnalyticsEvents> utilsProvider, Provider<UserDataHelper> preferencesProvider) {
    return new PersonalDetailsPresenterFactory2(module, serviceProvider, ioSchedulerProvider, mainSchedulerProvider, utilsProvider, preferencesProvider);
  }

  public static PersonalDetailsPresenter proxyProvidePresenter(PersonalDetailsPresenterFactory instance, CreditReportSource service, Scheduler ioScheduler, Scheduler mainScheduler, AnalyticsEvents utils, UserDataHelper preferences) {
    // If createPresenter returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on to the injection site.
    return Preconditions.checkNotNull(instance.createPresenter(service, ioScheduler, mainScheduler, utils, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersonalDetailsPresenter get() {
    // Every call reads each provider afresh and calls the module again, so whether presenters are
    // shared depends on the providers and module, not this class.
    return proxyProvidePresenter(module, serviceProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), utilsProvider.get(), preferencesProvider.get());
  }
}
