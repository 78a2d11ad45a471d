/*
 * Gets a fresh ReviewPromptComponent builder on each call, builds the component and returns only
 * its ReviewPrompter, without keeping the component.
 */
package uk.co.zalmeto.app.di.platform;

import javax.inject.Provider;

import uk.co.zalmeto.app.review.prompt.ReviewPrompter;
import uk.co.zalmeto.app.review.prompt.di.ReviewPromptComponent;

/**
 * Builds the review prompt's own component and hands on its presenter.
 */
public class ComponentModule {

    ReviewPrompter provideComponent(Provider<ReviewPromptComponent.Builder> builder) {
        return builder.get().build().getPresenter();
    }
}
