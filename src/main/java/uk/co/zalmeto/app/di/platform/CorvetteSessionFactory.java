/*
 * Supplies a LoginRequirement from AppModule.newLoginService, given an EndpointConfig and a
 * UserDataHelper drawn from providers. The constructor or create() stores the providers. get()
 * resolves them in order, and the static method builds the object and rejects null.
 */
package uk.co.zalmeto.app.di.platform;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.gate.LoginRequirement;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.corvettesdk.EndpointConfig;

public final class CorvetteSessionFactory implements Factory<LoginRequirement> {
    private final Provider<EndpointConfig> endpointConfigProvider;

    private final Provider<UserDataHelper> userDataHelperProvider;

    private final AppModule module;

    public CorvetteSessionFactory(
            AppModule module,
            Provider<EndpointConfig> endpointConfigProvider,
            Provider<UserDataHelper> userDataHelperProvider
    ) {
        this.module = module;
        this.endpointConfigProvider = endpointConfigProvider;
        this.userDataHelperProvider = userDataHelperProvider;
    }

    /**
     * Does the same as the constructor, so the factory can also be built through a static call.
     */
    public static CorvetteSessionFactory create(
            AppModule module,
            Provider<EndpointConfig> endpointConfigProvider,
            Provider<UserDataHelper> userDataHelperProvider
    ) {
        return new CorvetteSessionFactory(module, endpointConfigProvider, userDataHelperProvider);
    }

    public static LoginRequirement provideCorvetteSession(
            AppModule module,
            EndpointConfig endpointConfig,
            UserDataHelper userDataHelper
    ) {
        // A null from newLoginService becomes a NullPointerException carrying this message, so a
        // LoginRequirement returned here is never null.
        return Preconditions.checkNotNull(module.newLoginService(endpointConfig, userDataHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginRequirement get() {
        // The endpoint config is resolved before the user data helper, following left-to-right
        // argument evaluation.
        return provideCorvetteSession(module, endpointConfigProvider.get(), userDataHelperProvider.get());
    }
}
