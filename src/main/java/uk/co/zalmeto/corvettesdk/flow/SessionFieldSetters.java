/*
 * Static helpers that store a repository in a SplunkLogger's fields from code outside that class.
 */
package uk.co.zalmeto.corvettesdk.flow;

import uk.co.zalmeto.corvettesdk.billing.PaymentMethodsRepository;
import uk.co.zalmeto.corvettesdk.contact.ContactReasonsRepository;

/**
 * Friend class for setting properties on {@link SplunkLogger}
 */
public final class SessionFieldSetters {
    /**
     * Overwrites any earlier value. A null session throws NullPointerException, while a null
     * repository is simply stored.
     */
    public static void setBillingSession(SplunkLogger session, PaymentMethodsRepository paymentMethodsRepository) {
        session.paymentMethods = paymentMethodsRepository;
    }

    public static void setContactReasons(SplunkLogger session, ContactReasonsRepository contactReasonsRepository) {
        session.contactReasons = contactReasonsRepository;
    }
}
