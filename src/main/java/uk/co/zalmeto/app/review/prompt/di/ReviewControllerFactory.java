/*
 * Builds a ReviewPromptController by resolving nine inputs and handing them to the module's
 * provideRules. The constructor stores one Provider per input. Each get call pulls a fresh value
 * from every provider and forwards them through the static provideReviewController, so how often
 * the dependencies are built depends on those providers' own scoping. Three inputs share the type
 * ReviewRulesCriteria and two share Scheduler, so their roles rest only on argument position, not
 * on type.
 */
package uk.co.zalmeto.app.review.prompt.di;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider;
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptCache;
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptController;
import uk.co.zalmeto.app.vertical.review.model.ReviewPromptDecider;
import uk.co.zalmeto.app.vertical.review.model.ReviewRulesCriteria;

public final class ReviewControllerFactory implements Factory<ReviewPromptController> {
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainSchedulerProvider;
    private final ReviewPromptModule module;
    private final Provider<ReviewRulesCriteria> primaryReviewProvider;
    /**
     * Despite its name, this provider supplies the FeatureFlagProvider that becomes provideRules'
     * first argument.
     */
    private final Provider<FeatureFlagProvider> requestCacheProvider;
    private final Provider<ReviewPromptDecider> reviewFilterProvider;
    private final Provider<ReviewPromptCache> reviewSummaryProvider;
    private final Provider<ReviewRulesCriteria> secondaryReviewProvider;
    private final Provider<ReviewRulesCriteria> tertiaryReviewProvider;

    /**
     * The parameters are positional: provider to provider8 map in order to feature flags, cache,
     * decider, the primary, secondary and tertiary criteria, then the io and main schedulers.
     * Swapping two of the same type would still compile but would change behaviour.
     */
    public ReviewControllerFactory(ReviewPromptModule module, Provider<FeatureFlagProvider> provider, Provider<ReviewPromptCache> provider2, Provider<ReviewPromptDecider> provider3, Provider<ReviewRulesCriteria> provider4, Provider<ReviewRulesCriteria> provider5, Provider<ReviewRulesCriteria> provider6, Provider<Scheduler> provider7, Provider<Scheduler> provider8) {
        this.module = module;
        this.requestCacheProvider = provider;
        this.reviewSummaryProvider = provider2;
        this.reviewFilterProvider = provider3;
        this.primaryReviewProvider = provider4;
        this.secondaryReviewProvider = provider5;
        this.tertiaryReviewProvider = provider6;
        this.ioSchedulerProvider = provider7;
        this.mainSchedulerProvider = provider8;
    }

    @Override
    public ReviewPromptController get() {
        // Every provider is queried on each call, so this factory memoises nothing itself.
        return provideReviewController(this.module, this.requestCacheProvider.get(), this.reviewSummaryProvider.get(), this.reviewFilterProvider.get(), this.primaryReviewProvider.get(), this.secondaryReviewProvider.get(), this.tertiaryReviewProvider.get(), this.ioSchedulerProvider.get(), this.mainSchedulerProvider.get());
    }

    /**
     * The parameter names here match the roles the constructor stores, unlike the numbered
     * constructor parameters.
     */
    public static ReviewControllerFactory create(ReviewPromptModule module, Provider<FeatureFlagProvider> requestCache, Provider<ReviewPromptCache> reviewSummary, Provider<ReviewPromptDecider> reviewFilter, Provider<ReviewRulesCriteria> primaryReview, Provider<ReviewRulesCriteria> secondaryReview, Provider<ReviewRulesCriteria> tertiaryReview, Provider<Scheduler> ioScheduler, Provider<Scheduler> mainScheduler) {
        return new ReviewControllerFactory(module, requestCache, reviewSummary, reviewFilter, primaryReview, secondaryReview, tertiaryReview, ioScheduler, mainScheduler);
    }

    public static ReviewPromptController provideReviewController(ReviewPromptModule instance, FeatureFlagProvider requestCache, ReviewPromptCache reviewSummary, ReviewPromptDecider reviewFilter, ReviewRulesCriteria primaryReview, ReviewRulesCriteria secondaryReview, ReviewRulesCriteria tertiaryReview, Scheduler ioScheduler, Scheduler mainScheduler) {
        // The arguments are passed in the order of the module's provideRules signature: never
        // seen, rated (tertiary), postponed (secondary), then the main and io schedulers.
        ReviewPromptController reviewController = instance.provideRules(requestCache, reviewSummary, reviewFilter, primaryReview, tertiaryReview, secondaryReview, mainScheduler, ioScheduler);
        // A null controller from the module raises a NullPointerException here instead of being
        // injected.
        Preconditions.checkNotNull(reviewController, "Cannot return null from a non-@Nullable @Provides method");
        return reviewController;
    }
}
