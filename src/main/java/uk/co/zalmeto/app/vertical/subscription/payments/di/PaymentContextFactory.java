/*
 * Dagger factory supplying a CardValidator by calling PaymentsModule.providePageValidator, which
 * needs no dependencies. get() forwards to the static providePaymentContext, which turns a null
 * module result into a NullPointerException.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator;

public final class PaymentContextFactory implements Factory<CardValidator> {
    private final PaymentsModule module;

    public PaymentContextFactory(PaymentsModule module) {
        this.module = module;
    }

    public static PaymentContextFactory create(PaymentsModule module) {
        return new PaymentContextFactory(module);
    }

    public static CardValidator providePaymentContext(PaymentsModule module) {
        CardValidator instance =
                module.providePageValidator();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (CardValidator) instance;
    }

    @Override
    public CardValidator get() {
        // Nothing is stored between calls, so each get() asks the module again.
        return providePaymentContext(this.module);
    }
}
