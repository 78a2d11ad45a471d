/*
 * Provides the ReviewPromptDecider by passing the current UserDataHelper from its provider into
 * the module's provideDecider. get fetches the helper anew on each call and delegates to the
 * static provideReviewFilter, which callers can also use directly without the Provider.
 */
package uk.co.zalmeto.app.review.prompt.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptDecider;

public final class ReviewFilterFactory implements Factory<ReviewPromptDecider> {
    private final ReviewPromptModule module;
    private final Provider<UserDataHelper> userDataProvider;

    public ReviewFilterFactory(ReviewPromptModule module, Provider<UserDataHelper> provider) {
        this.module = module;
        this.userDataProvider = provider;
    }

    @Override
    public ReviewPromptDecider get() {
        return provideReviewFilter(this.module, this.userDataProvider.get());
    }

    public static ReviewFilterFactory create(ReviewPromptModule module, Provider<UserDataHelper> provider) {
        return new ReviewFilterFactory(module, provider);
    }

    public static ReviewPromptDecider provideReviewFilter(ReviewPromptModule instance, UserDataHelper userData) {
        ReviewPromptDecider reviewFilter = instance.provideDecider(userData);
        // A null decider from the module becomes a NullPointerException carrying this message.
        Preconditions.checkNotNull(reviewFilter, "Cannot return null from a non-@Nullable @Provides method");
        return reviewFilter;
    }
}
