/*
 * Assigns the given payment session timer to the card form fragment's view model field.
 */
package uk.co.zalmeto.app.vertical.subscription.payments;

public final class CardPaymentsFormFragmentMembersInjector {
  public static void injectPresenter(CardPaymentsFormFragment instance, PaymentSessionTimer viewModel) {
    instance.viewModel = viewModel;
  }
}
