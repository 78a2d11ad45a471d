package uk.co.zalmeto.corvettesdk.flow;

/**
 * Friend class for setting properties on {@link SplunkLogger}
 */
public final class SessionFieldSetters {
    /**
     * Overwrites any store already assigned; passing null clears it.
     */
    public static void setBillingSession(SplunkLogger session, PaymentMethodsStore paymentMethodsRepository) {
        session.paymentMethods = paymentMethodsRepository;
    }

    /**
     * Overwrites any store already assigned; passing null clears it.
     */
    public static void setContactReasons(SplunkLogger session, ContactReasonsStore contactReasonsRepository) {
        session.contactReasons = contactReasonsRepository;
    }
}
