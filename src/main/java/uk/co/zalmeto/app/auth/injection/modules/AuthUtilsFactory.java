/*
 * Supplies ConfirmLeaveDialog to Dagger via AuthModule.provideAuthUtils. Since that method creates
 * a LeaveJourneyDialog with new, each get() from this factory returns a separate dialog object.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.utils.ConfirmLeaveDialog;

public final class AuthUtilsFactory implements Factory<ConfirmLeaveDialog> {
    private final AuthModule module;

    public AuthUtilsFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public ConfirmLeaveDialog get() {
        return proxyProvideAuthUtils(module);
    }

    public static AuthUtilsFactory create(AuthModule module) {
        return new AuthUtilsFactory(module);
    }

    /**
     * Fails with NullPointerException and this message if the module returns null, instead of
     * passing null to injection sites.
     */
    public static ConfirmLeaveDialog proxyProvideAuthUtils(AuthModule instance) {
        return (ConfirmLeaveDialog) Preconditions.checkNotNull(instance.provideAuthUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
