/*
 * Supplies the review criteria built by the module's provideNeverSeenCriteria through Dagger's
 * Factory interface. get and the static providePrimaryReview both end in the same module call, so
 * nothing is cached and each get asks the module again.
 */
package uk.co.zalmeto.app.review.prompt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.vertical.review.model.ReviewRulesCriteria;

public final class PrimaryReviewFactory implements Factory<ReviewRulesCriteria> {
    private final ReviewPromptModule module;

    public PrimaryReviewFactory(ReviewPromptModule module) {
        this.module = module;
    }

    @Override
    public ReviewRulesCriteria get() {
        return providePrimaryReview(this.module);
    }

    public static PrimaryReviewFactory create(ReviewPromptModule module) {
        return new PrimaryReviewFactory(module);
    }

    public static ReviewRulesCriteria providePrimaryReview(ReviewPromptModule instance) {
        ReviewRulesCriteria primaryReview = instance.provideNeverSeenCriteria();
        // A null from the module raises a NullPointerException with this message here, instead of
        // reaching the injection site.
        Preconditions.checkNotNull(primaryReview, "Cannot return null from a non-@Nullable @Provides method");
        return primaryReview;
    }
}
