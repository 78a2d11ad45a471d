/*
 * Supplies the criteria built by the module's provideRatedCriteria. get and the static
 * provideTertiaryReview both call the module on each use and cache nothing.
 */
package uk.co.zalmeto.app.review.prompt.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.vertical.review.model.ReviewRulesCriteria;

public final class TertiaryReviewFactory implements Factory<ReviewRulesCriteria> {
    private final ReviewPromptModule module;

    public TertiaryReviewFactory(ReviewPromptModule module) {
        this.module = module;
    }

    @Override
    public ReviewRulesCriteria get() {
        return provideTertiaryReview(this.module);
    }

    public static TertiaryReviewFactory create(ReviewPromptModule module) {
        return new TertiaryReviewFactory(module);
    }

    public static ReviewRulesCriteria provideTertiaryReview(ReviewPromptModule instance) {
        ReviewRulesCriteria tertiaryReview = instance.provideRatedCriteria();
        // A null from the module raises a NullPointerException with this message.
        Preconditions.checkNotNull(tertiaryReview, "Cannot return null from a non-@Nullable @Provides method");
        return tertiaryReview;
    }
}
