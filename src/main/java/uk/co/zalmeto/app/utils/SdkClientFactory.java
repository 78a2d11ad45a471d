/*
 * Builds the SplunkAnalytics instance from the application and an analytics logger, then sets two
 * more dependencies on it through SessionFieldSetters before returning it. The object is
 * constructed before the setters run. Calling the static provideSdkClient alone therefore returns
 * an instance without those two setter calls applied.
 */
package uk.co.zalmeto.app.utils;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import uk.co.zalmeto.app.utils.analytics.logging.AnalyticsLogger;
import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;
import uk.co.zalmeto.corvettesdk.flow.SessionFieldSetters;

/**
 * Creates a SplunkAnalytics instance, then injects its contact reasons and billing session as
 * fields. Field names do not match the types: configProvider carries AnalyticsLogger and
 * loggerProvider carries ContactReasonsRepository.
 */
public final class SdkClientFactory implements Factory<SplunkAnalytics> {
    private final Provider<Application> applicationProvider;
    private final Provider<AnalyticsLogger> configProvider;
    private final Provider<ContactReasonsRepository> loggerProvider;
    private final Provider<PaymentMethodsRepository> sessionProvider;

    public SdkClientFactory(Provider<Application> provider, Provider<AnalyticsLogger> provider2, Provider<ContactReasonsRepository> provider3, Provider<PaymentMethodsRepository> provider4) {
        this.applicationProvider = provider;
        this.configProvider = provider2;
        this.loggerProvider = provider3;
        this.sessionProvider = provider4;
    }

    @Override
    public SplunkAnalytics get() {
        SplunkAnalytics instance = provideSdkClient(this.applicationProvider.get(), this.configProvider.get());
        SessionFieldSetters.setContactReasons(instance, this.loggerProvider.get());
        // sessionProvider supplies a PaymentMethodsRepository, which is stored on the instance
        // through setBillingSession.
        SessionFieldSetters.setBillingSession(instance, this.sessionProvider.get());
        return instance;
    }

    public static SdkClientFactory create(Provider<Application> application, Provider<AnalyticsLogger> config, Provider<ContactReasonsRepository> logger, Provider<PaymentMethodsRepository> session) {
        return new SdkClientFactory(application, config, logger, session);
    }

    /**
     * Used by get and callable directly; a direct caller must then apply the two
     * SessionFieldSetters calls itself.
     */
    public static SplunkAnalytics provideSdkClient(Application application, AnalyticsLogger config) {
        return new SplunkAnalytics(application, config);
    }
}
