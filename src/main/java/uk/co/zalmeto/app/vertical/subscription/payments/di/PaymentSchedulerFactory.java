/*
 * Dagger factory producing an UpsellAnimationPlayer through
 * PaymentsModule.provideUpsellAnimationHandler. It holds providers for an RxJava Scheduler and a
 * UserDataHelper. get() resolves the scheduler first and the helper second, then passes them to
 * the static providePaymentScheduler, where a null module result throws NullPointerException.
 */
package uk.co.zalmeto.app.vertical.subscription.payments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationPlayer;

/**
 * Builds the UpsellAnimationPlayer from the UI scheduler and the user data helper, which the
 * module receives in that order.
 */
public final class PaymentSchedulerFactory implements Factory<UpsellAnimationPlayer> {
    private final PaymentsModule module;

    /**
     * Which Scheduler arrives here depends on the binding behind this provider; the factory only
     * forwards it unchanged.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<UserDataHelper> settingsStoreProvider;

    public PaymentSchedulerFactory(PaymentsModule module,
                                   Provider<Scheduler> uiSchedulerProvider,
                                   Provider<UserDataHelper> settingsStoreProvider) {
        this.module = module;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * Static counterpart of the constructor, with the same parameters in the same order.
     */
    public static PaymentSchedulerFactory create(PaymentsModule module,
                                                 Provider<Scheduler> uiSchedulerProvider,
                                                 Provider<UserDataHelper> settingsStoreProvider) {
        return new PaymentSchedulerFactory(module, uiSchedulerProvider, settingsStoreProvider);
    }

    public static UpsellAnimationPlayer providePaymentScheduler(PaymentsModule module,
                                                                                  Scheduler ui,
                                                                                  UserDataHelper settingsStore) {
        // The player schedules its text swaps on this scheduler, so it is the UI one.
        UpsellAnimationPlayer instance =
                module.provideUpsellAnimationHandler(ui, settingsStore);
        // Rejects a null from the module, which would otherwise reach callers that expect a
        // non-null player.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return (UpsellAnimationPlayer) instance;
    }

    @Override
    public UpsellAnimationPlayer get() {
        // Nothing is cached, so every get() resolves its arguments and calls the module again.
        return providePaymentScheduler(this.module,
                this.uiSchedulerProvider.get(),
                this.settingsStoreProvider.get());
    }
}
