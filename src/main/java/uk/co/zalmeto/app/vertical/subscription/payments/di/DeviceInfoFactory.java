/*
 * Dagger factory supplying an IntervalSource from PaymentsModule.provideTimeoutManager, a module
 * method with no arguments. The static provideDeviceInfo does the work and get() only forwards to
 * it, while a null from the module becomes a NullPointerException.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.utils.IntervalSource;

public final class DeviceInfoFactory implements Factory<IntervalSource> {
    private final PaymentsModule module;

    public DeviceInfoFactory(PaymentsModule module) {
        this.module = module;
    }

    public static DeviceInfoFactory create(PaymentsModule module) {
        return new DeviceInfoFactory(module);
    }

    public static IntervalSource provideDeviceInfo(PaymentsModule module) {
        IntervalSource instance =
                module.provideTimeoutManager();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (IntervalSource) instance;
    }

    @Override
    public IntervalSource get() {
        // No instance is cached, so each get() calls the module anew.
        return provideDeviceInfo(this.module);
    }
}
