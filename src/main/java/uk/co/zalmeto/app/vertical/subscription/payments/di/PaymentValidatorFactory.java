/*
 * Dagger factory yielding a CardFormSection from PaymentsModule.providePaymentDetailsViewModel,
 * which it feeds a CardFormatter and a CardValidator. It takes the same inputs in the same order
 * as PaymentRepositoryFactory, but it calls a different module method and returns a different
 * type. get() resolves the formatter provider before the validator provider. The static
 * providePaymentValidator then calls the module and throws NullPointerException on a null result.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator;

public final class PaymentValidatorFactory implements Factory<CardFormSection> {
    private final PaymentsModule module;

    /**
     * Yields the CardFormatter that is passed first to the module.
     */
    private final Provider<CardFormatter> cardStoreProvider;

    /**
     * Yields the CardValidator that is passed second to the module.
     */
    private final Provider<CardValidator> paymentContextProvider;

    public PaymentValidatorFactory(PaymentsModule module,
                                   Provider<CardFormatter> cardStoreProvider,
                                   Provider<CardValidator> paymentContextProvider) {
        this.module = module;
        this.cardStoreProvider = cardStoreProvider;
        this.paymentContextProvider = paymentContextProvider;
    }

    public static PaymentValidatorFactory create(PaymentsModule module,
                                                 Provider<CardFormatter> cardStoreProvider,
                                                 Provider<CardValidator> paymentContextProvider) {
        return new PaymentValidatorFactory(module, cardStoreProvider, paymentContextProvider);
    }

    /**
     * Can be called without a factory instance when both inputs are already at hand, and it does
     * no caching of its own.
     */
    public static CardFormSection providePaymentValidator(PaymentsModule module,
                                                                                CardFormatter cardStore,
                                                                                CardValidator paymentContext) {
        CardFormSection instance =
                module.providePaymentDetailsViewModel(cardStore, paymentContext);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (CardFormSection) instance;
    }

    @Override
    public CardFormSection get() {
        return providePaymentValidator(this.module,
                this.cardStoreProvider.get(),
                this.paymentContextProvider.get());
    }
}
