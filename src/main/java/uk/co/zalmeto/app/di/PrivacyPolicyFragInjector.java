/*
 * Dagger Android injector for PrivacyPolicyFrag, paired with a nested factory interface that
 * creates it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.privacy_policy.PrivacyPolicyFrag;

public interface PrivacyPolicyFragInjector extends AndroidInjector<PrivacyPolicyFrag> {
    interface Builder extends AndroidInjector.Factory<PrivacyPolicyFrag> {}
}
