/*
 * Carries the customer fields shown with a summary: first name, subscription display name,
 * subscription manage link and account type. Values are stored and returned as given with no
 * checks, and the no-argument constructor leaves all four null.
 */
package uk.co.zalmeto.corvettesdk.summary.model;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Customer {

    private String firstName;
    private String accountSubscriptionDisplayName;
    private String accountSubscriptionManageLink;
    private CustomerAccountType accountType;

    public Customer() {}

    public String getAccountSubscriptionDisplayName() {
        return accountSubscriptionDisplayName;
    }

    public String getAccountSubscriptionManageLink() {
        return accountSubscriptionManageLink;
    }

    /**
     * Exposes the accountType field under the name getCustomerAccountType.
     */
    public CustomerAccountType getCustomerAccountType() { return accountType; }

    public String getFirstName() {
        return firstName;
    }

    public Customer(String firstName, String accountSubscriptionDisplayName, String accountSubscriptionManageLink,
            CustomerAccountType accountType) {
        this.firstName = firstName;
        this.accountSubscriptionDisplayName = accountSubscriptionDisplayName;
        this.accountSubscriptionManageLink = accountSubscriptionManageLink;
        this.accountType = accountType;
    }
}
