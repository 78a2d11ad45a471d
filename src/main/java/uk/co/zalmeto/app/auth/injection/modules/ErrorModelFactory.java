/*
 * Supplies ErrorPresenter to Dagger via AuthModule.provideErrorModel. That method calls new, so
 * each get() from this factory returns a separate presenter.
 */
package uk.co.zalmeto.app.auth.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.auth.stages.error.ErrorPresenter;

public final class ErrorModelFactory implements Factory<ErrorPresenter> {
    private final AuthModule module;

    public ErrorModelFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public ErrorPresenter get() {
        return proxyProvideErrorModel(module);
    }

    public static ErrorModelFactory create(AuthModule module) {
        return new ErrorModelFactory(module);
    }

    /**
     * checkNotNull raises NullPointerException with this message if the module returns null.
     */
    public static ErrorPresenter proxyProvideErrorModel(AuthModule instance) {
        return (ErrorPresenter) Preconditions.checkNotNull(instance.provideErrorModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
