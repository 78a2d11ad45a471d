/*
 * Supplies CustomerDetailsSource to Dagger. get() takes a CustomerDetailsRepository from its
 * provider and passes it to AuthModule.provideCorvetteDecisioning, which returns it unchanged.
 * Whether callers share one repository therefore depends entirely on that provider.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CustomerDetailsRepository;
import uk.co.zalmeto.app.auth.stages.corvette.decisioning.CustomerDetailsSource;

public final class CorvetteDecisioningFactory implements Factory<CustomerDetailsSource> {
    private final AuthModule module;

    /**
     * Queried once per get(), and never stored, so this factory caches nothing itself.
     */
    private final Provider<CustomerDetailsRepository> decisioningProvider;

    public CorvetteDecisioningFactory(AuthModule module, Provider<CustomerDetailsRepository> decisioningProvider) {
        this.module = module;
        this.decisioningProvider = decisioningProvider;
    }

    @Override
    public CustomerDetailsSource get() {
        return proxyProvideCorvetteDecisioning(module, decisioningProvider.get());
    }

    public static CorvetteDecisioningFactory create(AuthModule module, Provider<CustomerDetailsRepository> decisioningProvider) {
        return new CorvetteDecisioningFactory(module, decisioningProvider);
    }

    /**
     * Returns the repository as the interface type, and throws NullPointerException with this
     * message if the module returns null.
     */
    public static CustomerDetailsSource proxyProvideCorvetteDecisioning(AuthModule instance, CustomerDetailsRepository decisioning) {
        return (CustomerDetailsSource) Preconditions.checkNotNull(instance.provideCorvetteDecisioning(decisioning), "Cannot return null from a non-@Nullable @Provides method");
    }
}
