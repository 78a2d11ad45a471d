package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationPlayer;

/**
 * Builds the UpsellAnimationPlayer from the IO scheduler and the user data helper, which the
 * module receives in that order.
 */
public final class PaymentSchedulerFactory implements Factory<UpsellAnimationPlayer> {
    private final PaymentsModule module;

    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<UserDataHelper> settingsStoreProvider;

    public PaymentSchedulerFactory(PaymentsModule module,
                                   Provider<Scheduler> ioSchedulerProvider,
                                   Provider<UserDataHelper> settingsStoreProvider) {
        this.module = module;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static PaymentSchedulerFactory create(PaymentsModule module,
                                                 Provider<Scheduler> ioSchedulerProvider,
                                                 Provider<UserDataHelper> settingsStoreProvider) {
        return new PaymentSchedulerFactory(module, ioSchedulerProvider, settingsStoreProvider);
    }

    public static UpsellAnimationPlayer providePaymentScheduler(PaymentsModule module,
                                                                                  Scheduler io,
                                                                                  UserDataHelper settingsStore) {
        // Passing the IO scheduler here means the player receives a background scheduler and not
        // the UI one.
        UpsellAnimationPlayer instance =
                module.provideUpsellAnimationHandler(io, settingsStore);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (UpsellAnimationPlayer) instance;
    }

    /**
     * Each call resolves both providers afresh, and no result is memoised.
     */
    @Override
    public UpsellAnimationPlayer get() {
        return providePaymentScheduler(this.module,
                this.ioSchedulerProvider.get(),
                this.settingsStoreProvider.get());
    }
}
