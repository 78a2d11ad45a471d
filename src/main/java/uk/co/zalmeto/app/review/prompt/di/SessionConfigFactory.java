/*
 * Supplies the ReviewPromptView returned by the module's provideView. Despite the session-config
 * naming, it yields only that view, and it asks the module again on every get.
 */
package uk.co.zalmeto.app.review.prompt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.review.prompt.ReviewPromptView;

public final class SessionConfigFactory implements Factory<ReviewPromptView> {
    private final ReviewPromptModule module;

    public SessionConfigFactory(ReviewPromptModule module) {
        this.module = module;
    }

    @Override
    public ReviewPromptView get() {
        return provideSessionConfig(this.module);
    }

    public static SessionConfigFactory create(ReviewPromptModule module) {
        return new SessionConfigFactory(module);
    }

    public static ReviewPromptView provideSessionConfig(ReviewPromptModule instance) {
        ReviewPromptView sessionConfig = instance.provideView();
        // A null view from the module becomes a NullPointerException here.
        Preconditions.checkNotNull(sessionConfig, "Cannot return null from a non-@Nullable @Provides method");
        return sessionConfig;
    }
}
