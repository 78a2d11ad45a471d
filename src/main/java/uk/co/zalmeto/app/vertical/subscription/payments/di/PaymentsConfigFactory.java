/*
 * Dagger factory supplying FormTimeoutValues from PaymentsModule.provideFormTimeoutValues, which
 * takes no arguments. The static providePaymentsConfig calls the module and turns a null result
 * into a NullPointerException, and get() simply forwards to it.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.subscription.payments.FormTimeoutValues;

public final class PaymentsConfigFactory implements Factory<FormTimeoutValues> {
    private final PaymentsModule module;

    public PaymentsConfigFactory(PaymentsModule module) {
        this.module = module;
    }

    public static PaymentsConfigFactory create(PaymentsModule module) {
        return new PaymentsConfigFactory(module);
    }

    public static FormTimeoutValues providePaymentsConfig(PaymentsModule module) {
        FormTimeoutValues instance =
                module.provideFormTimeoutValues();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (FormTimeoutValues) instance;
    }

    @Override
    public FormTimeoutValues get() {
        // No value is kept, so every get() reaches the module afresh.
        return providePaymentsConfig(this.module);
    }
}
