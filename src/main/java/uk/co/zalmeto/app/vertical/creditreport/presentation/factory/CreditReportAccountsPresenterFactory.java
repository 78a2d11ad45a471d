/*
 * Builds AccountsSection instances for Dagger through
 * CreditReportPresenterFactory.createCreditReportPresenter. Seven providers are stored at
 * construction. get() draws one value from each and passes them, with the module, to
 * proxyProvidePresenter, which reorders them for the module call and throws a NullPointerException
 * if the module returns null. Field names do not match what they supply: dependencyProvider gives
 * AnalyticsEvents, utilsProvider gives UserDataHelper and pagerProvider gives an
 * ExternalLinkPresenter.
 */
package uk.co.zalmeto.app.vertical.creditreport.presentation.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkPresenter;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkView;
import uk.co.zalmeto.app.vertical.creditreport.CreditReportSource;
import uk.co.zalmeto.app.vertical.creditreport.accounts.AccountsSection;
import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountSummaryBuilder;

public final class CreditReportAccountsPresenterFactory implements Factory<AccountsSection> {
  private final CreditReportPresenterFactory module;

  /**
   * ioScheduler and mainScheduler are both Provider<Scheduler>, so only their position in the
   * calls below tells them apart.
   */
  private final Provider<Scheduler> ioScheduler;

  private final Provider<AnalyticsEvents> dependencyProvider;

  private final Provider<Scheduler> mainScheduler;

  private final Provider<UserDataHelper> utilsProvider;

  private final Provider<CreditReportSource> serviceProvider;

  private final Provider<ExternalLinkPresenter<ExternalLinkView>> pagerProvider;

  private final Provider<AccountSummaryBuilder> navigatorProvider;

  public CreditReportAccountsPresenterFactory(CreditReportPresenterFactory module, Provider<Scheduler> ioScheduler, Provider<AnalyticsEvents> dependencyProvider, Provider<Scheduler> mainScheduler, Provider<UserDataHelper> utilsProvider, Provider<CreditReportSource> serviceProvider, Provider<ExternalLinkPresenter<ExternalLinkView>> pagerProvider, Provider<AccountSummaryBuilder> navigatorProvider) {
    this.module = module;
    this.ioScheduler = ioScheduler;
    this.dependencyProvider = dependencyProvider;
    this.mainScheduler = mainScheduler;
    this.utilsProvider = utilsProvider;
    this.serviceProvider = serviceProvider;
    this.pagerProvider = pagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static CreditReportAccountsPresenterFactory create(CreditReportPresenterFactory module, Provider<Scheduler> ioScheduler, Provider<AnalyticsEvents> dependencyProvider, Provider<Scheduler> mainScheduler, Provider<UserDataHelper> utilsProvider, Provider<CreditReportSource> serviceProvider, Provider<ExternalLinkPresenter<ExternalLinkView>> pagerProvider, Provider<AccountSummaryBuilder> navigatorProvider) {
    return new CreditReportAccountsPresenterFactory(module, ioScheduler, dependencyProvider, mainScheduler, utilsProvider, serviceProvider, pagerProvider, navigatorProvider);
  }

  public static AccountsSection proxyProvidePresenter(CreditReportPresenterFactory instance, Scheduler ioScheduler, AnalyticsEvents dependency, Scheduler mainScheduler, UserDataHelper utils, CreditReportSource service, ExternalLinkPresenter<ExternalLinkView> pager, AccountSummaryBuilder navigator) {
    // The module takes arguments in a different order from this method: main scheduler first,
    // analytics second, I/O scheduler third, then user data, source, link presenter and builder.
    // Swapping the two schedulers would still compile, since both are Scheduler.
    return Preconditions.checkNotNull(instance.createCreditReportPresenter(mainScheduler, dependency, ioScheduler, utils, service, pager, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountsSection get() {
    // Arguments follow proxyProvidePresenter's order, not the module's; each call fetches from
    // every provider and calls the module again.
    return proxyProvidePresenter(module, ioScheduler.get(), dependencyProvider.get(), mainScheduler.get(), utilsProvider.get(), serviceProvider.get(), pagerProvider.get(), navigatorProvider.get());
  }
}
