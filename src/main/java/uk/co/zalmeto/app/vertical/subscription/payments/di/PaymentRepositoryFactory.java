/*
 * Dagger factory that yields a CardPaymentFormView by handing a CardFormatter and a CardValidator
 * to PaymentsModule.providePaymentDetailsEntryViewModel. get() resolves the formatter provider and
 * then the validator provider, and passes both to the static providePaymentRepository. That method
 * throws NullPointerException if the module returns null. PaymentValidatorFactory takes the same
 * two dependency types in the same order but calls a different module method.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator;

public final class PaymentRepositoryFactory implements Factory<CardPaymentFormView> {
    private final PaymentsModule module;

    /**
     * Yields the CardFormatter that the module takes first.
     */
    private final Provider<CardFormatter> cardStoreProvider;

    /**
     * Yields the CardValidator that the module takes second.
     */
    private final Provider<CardValidator> paymentContextProvider;

    public PaymentRepositoryFactory(PaymentsModule module,
                                    Provider<CardFormatter> cardStoreProvider,
                                    Provider<CardValidator> paymentContextProvider) {
        this.module = module;
        this.cardStoreProvider = cardStoreProvider;
        this.paymentContextProvider = paymentContextProvider;
    }

    public static PaymentRepositoryFactory create(PaymentsModule module,
                                                  Provider<CardFormatter> cardStoreProvider,
                                                  Provider<CardValidator> paymentContextProvider) {
        return new PaymentRepositoryFactory(module, cardStoreProvider, paymentContextProvider);
    }

    public static CardPaymentFormView providePaymentRepository(PaymentsModule module,
                                                                                 CardFormatter cardStore,
                                                                                 CardValidator paymentContext) {
        CardPaymentFormView instance =
                module.providePaymentDetailsEntryViewModel(cardStore, paymentContext);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (CardPaymentFormView) instance;
    }

    @Override
    public CardPaymentFormView get() {
        // Both values are fetched on each call, and the factory itself keeps no
        // CardPaymentFormView between calls.
        return providePaymentRepository(this.module,
                this.cardStoreProvider.get(),
                this.paymentContextProvider.get());
    }
}
