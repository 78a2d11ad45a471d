/*
 * Provides an AccountSummaryBuilder to Dagger by calling createReportToAccountsDisplay on a
 * CreditReportPresenterFactory module; it holds no providers, because that module method takes no
 * arguments.
 */
package uk.co.zalmeto.app.vertical.creditreport.presentation.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountSummaryBuilder;

public final class AccountsNavigatorFactory implements Factory<AccountSummaryBuilder> {
  private final CreditReportPresenterFactory module;

  public AccountsNavigatorFactory(CreditReportPresenterFactory module) {
    this.module = module;
  }

  public static AccountsNavigatorFactory create(CreditReportPresenterFactory module) {
    return new AccountsNavigatorFactory(module);
  }

  public static AccountSummaryBuilder proxyProvideNavigator(CreditReportPresenterFactory instance) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createReportToAccountsDisplay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountSummaryBuilder get() {
    return proxyProvideNavigator(module);
  }
}
