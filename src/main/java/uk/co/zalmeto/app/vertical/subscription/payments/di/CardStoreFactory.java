/*
 * Dagger factory supplying a CardFormatter from PaymentsModule.provideCardDetailsConverter, which
 * takes no dependencies. get() and the static provideCardStore both call the module on each use,
 * and a null result throws NullPointerException instead of being returned.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter;

public final class CardStoreFactory implements Factory<CardFormatter> {
    private final PaymentsModule module;

    public CardStoreFactory(PaymentsModule module) {
        this.module = module;
    }

    public static CardStoreFactory create(PaymentsModule module) {
        return new CardStoreFactory(module);
    }

    public static CardFormatter provideCardStore(PaymentsModule module) {
        CardFormatter instance =
                module.provideCardDetailsConverter();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (CardFormatter) instance;
    }

    @Override
    public CardFormatter get() {
        // Nothing is cached here, so every call reaches the module again.
        return provideCardStore(this.module);
    }
}
