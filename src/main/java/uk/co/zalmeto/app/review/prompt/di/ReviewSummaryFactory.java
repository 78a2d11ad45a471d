/*
 * Provides the ReviewPromptCache by handing a PreferencesStore to the module's provideCache. Each
 * get takes the store from its provider and routes through the static provideReviewSummary, so one
 * null check covers both entry points.
 */
package uk.co.zalmeto.app.review.prompt.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.utils.preferences.PreferencesStore;
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptCache;

public final class ReviewSummaryFactory implements Factory<ReviewPromptCache> {
    private final ReviewPromptModule module;
    private final Provider<PreferencesStore> preferenceStoreProvider;

    public ReviewSummaryFactory(ReviewPromptModule module, Provider<PreferencesStore> provider) {
        this.module = module;
        this.preferenceStoreProvider = provider;
    }

    @Override
    public ReviewPromptCache get() {
        return provideReviewSummary(this.module, this.preferenceStoreProvider.get());
    }

    public static ReviewSummaryFactory create(ReviewPromptModule module, Provider<PreferencesStore> provider) {
        return new ReviewSummaryFactory(module, provider);
    }

    public static ReviewPromptCache provideReviewSummary(ReviewPromptModule instance, PreferencesStore preferenceStore) {
        ReviewPromptCache reviewSummary = instance.provideCache(preferenceStore);
        // Rejects a null cache with a NullPointerException, keeping the non-null contract of the
        // provider method.
        Preconditions.checkNotNull(reviewSummary, "Cannot return null from a non-@Nullable @Provides method");
        return reviewSummary;
    }
}
