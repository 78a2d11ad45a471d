/*
 * Wires the injection of the notifications, deep-link route, video, plain, error, upsell and card
 * payment screens. The constructor turns c's providers into two chains of factory-made Providers,
 * one for notifications and one for card payments. Each create call receives the Providers made
 * before it, not the objects they produce. register maps each screen class to an
 * AndroidInjector.Factory whose injector is one of the private inject methods. These set the base
 * Dagger injector where the class has one, then pull values from the chains at injection time.
 */
package uk.co.zalmeto.app.di;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import uk.co.zalmeto.app.main.DeeplinkRouteActivity;
import uk.co.zalmeto.app.utils.NonInteractiveFragment;
import uk.co.zalmeto.app.vertical.error.ErrorDialogNavigationFragment;
import uk.co.zalmeto.app.vertical.notifications.NotificationStoreFactory;
import uk.co.zalmeto.app.vertical.notifications.NotificationsActivityInjector;
import uk.co.zalmeto.app.vertical.notifications.NotificationsFragment;
import uk.co.zalmeto.app.vertical.notifications.NotificationsModel;
import uk.co.zalmeto.app.vertical.notifications.NotificationsPresenter;
import uk.co.zalmeto.app.vertical.notifications.NotificationsViewModelFactory;
import uk.co.zalmeto.app.vertical.notifications.NotificationsWrapperActivity;
import uk.co.zalmeto.app.vertical.subscription.payments.CardFormSection;
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentFormView;
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentsFormFragment;
import uk.co.zalmeto.app.vertical.subscription.payments.CardPaymentsFormFragmentMembersInjector;
import uk.co.zalmeto.app.vertical.subscription.payments.FormTimeoutValues;
import uk.co.zalmeto.app.vertical.subscription.payments.PaymentSessionTimer;
import uk.co.zalmeto.app.vertical.subscription.payments.UpsellAnimationPlayer;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardPaymentsConverter;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator;
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractor;
import uk.co.zalmeto.app.vertical.subscription.payments.di.ApiModule;
import uk.co.zalmeto.app.vertical.subscription.payments.di.BillingApiFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.BillingServiceFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.CardPaymentsFormComponent;
import uk.co.zalmeto.app.vertical.subscription.payments.di.CardStoreFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.DeviceInfoFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.FulfilmentApiFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.FulfilmentFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentContextFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentFlowFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentRepositoryFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentSchedulerFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentValidatorFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentsConfigFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentsModule;
import uk.co.zalmeto.app.vertical.subscription.payments.di.PaymentsServiceFactory;
import uk.co.zalmeto.app.vertical.subscription.payments.di.SettingsFactory;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellContext;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellInjector;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellListener;
import uk.co.zalmeto.app.video.VideoActivity;
import uk.co.zalmeto.corvettesdk.billing.Billing;
import uk.co.zalmeto.corvettesdk.billing.BillingTransactionRepository;
import uk.co.zalmeto.corvettesdk.fulfilment.Fulfilment;
import uk.co.zalmeto.corvettesdk.fulfilment.UpsellFulfilmentService;

/**
 * The main shell's other screens: the notifications opt-in, the deep-link route and video
 * activities, the plain and error pages, the upsell sheet and the card payment form, written out
 * on the application graph the way Dagger's generated subcomponents would be.
 */
final class ShellInjectors {

    private final AppComponent2 c;
    /**
     * This one module instance goes to every payments factory below. paymentsApiModule plays the
     * same role for the billing and fulfilment factories.
     */
    private final PaymentsModule paymentsModule = new PaymentsModule();
    private final ApiModule paymentsApiModule = new ApiModule();

    // Notifications
    private final Provider<NotificationsModel> notificationsModelProvider;
    private final Provider<NotificationsPresenter> notificationsPresenterProvider;

    // Card payments
    private final Provider<Billing.Api> billingApiProvider;
    private final Provider<BillingTransactionRepository> billingTransactionRepositoryProvider;
    private final Provider<Fulfilment.Api> fulfilmentApiProvider;
    private final Provider<UpsellFulfilmentService> upsellFulfilmentServiceProvider;
    private final Provider<CardPaymentsConverter> cardPaymentsConverterProvider;
    private final Provider<PaymentsInteractor> paymentsInteractorProvider;
    private final Provider<CardFormatter> cardFormatterProvider;
    private final Provider<CardValidator> cardValidatorProvider;
    private final Provider<CardPaymentFormView> cardPaymentFormViewProvider;
    private final Provider<CardFormSection> cardFormSectionProvider;
    private final Provider<UpsellAnimationPlayer> upsellAnimationPlayerProvider;
    private final Provider<uk.co.zalmeto.app.utils.IntervalSource> intervalSourceProvider;
    private final Provider<FormTimeoutValues> formTimeoutValuesProvider;
    private final Provider<PaymentSessionTimer> paymentSessionTimerProvider;

    /**
     * Reads the application graph's providers, so it is built once they are set (after
     * initializeShared).
     */
    ShellInjectors(AppComponent2 c) {
        this.c = c;

        // Each create call reads fields already assigned: the presenter provider is built from
        // notificationsModelProvider, which is set just above it.
        notificationsModelProvider = NotificationStoreFactory.create(c.contentRepositoryProvider);
        notificationsPresenterProvider = NotificationsViewModelFactory.create(c.notificationSettingsProvider,
                c.analyticsEventsProvider, notificationsModelProvider, c.journeyProvider, c.ioSchedulerProvider,
                c.mainSchedulerProvider);

        // Billing and fulfilment each get their own API provider from the same retrofitProvider.
        // Each repository builds on the API provider just above it.
        billingApiProvider = BillingApiFactory.create(paymentsApiModule, c.retrofitProvider);
        billingTransactionRepositoryProvider = BillingServiceFactory.create(paymentsApiModule, billingApiProvider,
                c.splunkLoggerProvider, c.moshiProvider);
        fulfilmentApiProvider = FulfilmentApiFactory.create(paymentsApiModule, c.retrofitProvider);
        upsellFulfilmentServiceProvider = FulfilmentFactory.create(paymentsApiModule, fulfilmentApiProvider,
                c.splunkLoggerProvider);
        // The payments chain is ordered so every create call gets Providers that are already
        // assigned. paymentsInteractorProvider rests on the billing and fulfilment providers.
        // PaymentsServiceFactory at the end takes ten Providers besides the module.
        cardPaymentsConverterProvider = SettingsFactory.create(paymentsModule);
        paymentsInteractorProvider = PaymentFlowFactory.create(paymentsModule, billingTransactionRepositoryProvider,
                upsellFulfilmentServiceProvider, c.paymentMethodsRepositoryProvider, cardPaymentsConverterProvider,
                c.userDataHelperProvider, c.appRefresherProvider, c.screenListenerProvider, c.splunkLoggerProvider);
        // cardFormatterProvider and cardValidatorProvider each feed both the form view provider
        // and the form section provider.
        cardFormatterProvider = CardStoreFactory.create(paymentsModule);
        cardValidatorProvider = PaymentContextFactory.create(paymentsModule);
        cardPaymentFormViewProvider = PaymentRepositoryFactory.create(paymentsModule, cardFormatterProvider,
                cardValidatorProvider);
        cardFormSectionProvider = PaymentValidatorFactory.create(paymentsModule, cardFormatterProvider,
                cardValidatorProvider);
        upsellAnimationPlayerProvider = PaymentSchedulerFactory.create(paymentsModule, c.mainSchedulerProvider,
                c.userDataHelperProvider);
        intervalSourceProvider = DeviceInfoFactory.create(paymentsModule);
        formTimeoutValuesProvider = PaymentsConfigFactory.create(paymentsModule);
        // The end of the chain: the card payment form fragment receives what this Provider yields
        // as its presenter.
        paymentSessionTimerProvider = PaymentsServiceFactory.create(paymentsModule, c.userDataHelperProvider,
                paymentsInteractorProvider, c.ioSchedulerProvider, c.mainSchedulerProvider, cardValidatorProvider,
                cardPaymentFormViewProvider, cardFormSectionProvider, upsellAnimationPlayerProvider,
                intervalSourceProvider, formTimeoutValuesProvider);
    }

    /**
     * One factory per injected activity and fragment of the shell, each through its subcomponent
     * contract.
     */
    void register(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // As in the other injectors, the Builder lambda ignores the instance it is given. The
        // injector it returns is a method reference that works on whatever instance inject is
        // called with. Map.put replaces an earlier factory for the same class.
        factories.put(NotificationsWrapperActivity.class, () -> (NotificationsWrapperActivityInjector.Builder) instance -> (NotificationsWrapperActivityInjector) this::injectNotificationsWrapperActivity);
        factories.put(NotificationsFragment.class, () -> (NotificationsInjector.Builder) instance -> (NotificationsInjector) this::injectNotificationsFragment);
        factories.put(DeeplinkRouteActivity.class, () -> (DeeplinkRouteActivityInjector.Builder) instance -> (DeeplinkRouteActivityInjector) this::injectDeeplinkRouteActivity);
        factories.put(VideoActivity.class, () -> (VideoActivityInjector.Builder) instance -> (VideoActivityInjector) this::injectVideoActivity);
        factories.put(NonInteractiveFragment.class, () -> (NonInteractiveFragInjector.Builder) instance -> (NonInteractiveFragInjector) this::injectNonInteractiveFragment);
        factories.put(ErrorDialogNavigationFragment.class, () -> (ErrorDialogFragInjector.Builder) instance -> (ErrorDialogFragInjector) this::injectErrorDialogNavigationFragment);
        // UpsellContext gets an entry like the other screens, though its inject method sets no
        // base injector.
        factories.put(UpsellContext.class, () -> (UpsellFragInjector.Builder) instance -> (UpsellFragInjector) this::injectUpsellContext);
        // The card form uses CardPaymentsFormComponent's Builder from the payments package, rather
        // than one of this package's injector types.
        factories.put(CardPaymentsFormFragment.class, () -> (CardPaymentsFormComponent.Builder) instance -> (CardPaymentsFormComponent) this::injectCardPaymentsFormFragment);
    }

    private void injectNotificationsWrapperActivity(NotificationsWrapperActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The base class's field and the activity's own both receive the same dispatcher,
        // c.androidInjector.
        NotificationsActivityInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectNotificationsFragment(NotificationsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The view model slot takes the NotificationsPresenter made at this call, and the handler
        // slot takes the analytics events object.
        uk.co.zalmeto.app.vertical.notifications.NotificationsInjector.injectViewModel(instance,
                notificationsPresenterProvider.get());
        uk.co.zalmeto.app.vertical.notifications.NotificationsInjector.injectHandler(instance,
                c.analyticsEventsProvider.get());
    }

    /**
     * The route, video, plain and error screens get only the dispatcher their children are
     * injected through; nothing else is set.
     */
    private void injectDeeplinkRouteActivity(DeeplinkRouteActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectVideoActivity(VideoActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectNonInteractiveFragment(NonInteractiveFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    private void injectErrorDialogNavigationFragment(ErrorDialogNavigationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
    }

    /**
     * The upsell sheet is a PermissionBottomSheet, which asks for its injection in onAttach; it is
     * the only kind of that sheet the app creates (PermissionSheetFactory).
     */
    private void injectUpsellContext(UpsellContext instance) {
        // No base injector is set here, unlike the other screens. A new UpsellListener is made for
        // every injection, so no two sheets share one.
        UpsellInjector.injectSplunkLogger(instance, c.splunkLoggerProvider.get());
        UpsellInjector.injectListener(instance, new UpsellListener());
    }

    private void injectCardPaymentsFormFragment(CardPaymentsFormFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.androidInjector);
        // The presenter slot receives what paymentSessionTimerProvider yields, the end of the
        // payments chain built in the constructor.
        CardPaymentsFormFragmentMembersInjector.injectPresenter(instance, paymentSessionTimerProvider.get());
    }
}
