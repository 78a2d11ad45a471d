/*
 * Supplies the criteria built by the module's providePostponedCriteria. get and the static
 * provideSecondaryReview both call the module each time with no caching, so whether the result is
 * shared depends only on the module.
 */
package uk.co.zalmeto.app.review.prompt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.vertical.review.model.ReviewRulesCriteria;

public final class SecondaryReviewFactory implements Factory<ReviewRulesCriteria> {
    private final ReviewPromptModule module;

    public SecondaryReviewFactory(ReviewPromptModule module) {
        this.module = module;
    }

    @Override
    public ReviewRulesCriteria get() {
        return provideSecondaryReview(this.module);
    }

    public static SecondaryReviewFactory create(ReviewPromptModule module) {
        return new SecondaryReviewFactory(module);
    }

    public static ReviewRulesCriteria provideSecondaryReview(ReviewPromptModule instance) {
        ReviewRulesCriteria secondaryReview = instance.providePostponedCriteria();
        // A null from the module raises a NullPointerException with this message.
        Preconditions.checkNotNull(secondaryReview, "Cannot return null from a non-@Nullable @Provides method");
        return secondaryReview;
    }
}
