/*
 * Dagger factory supplying a CardPaymentsConverter from
 * PaymentsModule.provideCardPaymentsConverter, which takes no arguments. The static
 * provideSettings makes the call and turns a null result into a NullPointerException. get() only
 * forwards to it, so the static method can also be used without constructing the factory.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardPaymentsConverter;

public final class SettingsFactory implements Factory<CardPaymentsConverter> {
    private final PaymentsModule module;

    public SettingsFactory(PaymentsModule module) {
        this.module = module;
    }

    public static SettingsFactory create(PaymentsModule module) {
        return new SettingsFactory(module);
    }

    public static CardPaymentsConverter provideSettings(PaymentsModule module) {
        CardPaymentsConverter instance =
                module.provideCardPaymentsConverter();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (CardPaymentsConverter) instance;
    }

    @Override
    public CardPaymentsConverter get() {
        return provideSettings(this.module);
    }
}
