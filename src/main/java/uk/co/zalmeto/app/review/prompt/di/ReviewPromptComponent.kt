/*
 * Dagger component built from ReviewPromptModule that exposes ReviewPromptPresenter; its builder
 * takes no bound instances.
 */
package uk.co.zalmeto.app.review.prompt.di

import dagger.Component
import uk.co.zalmeto.app.review.prompt.ReviewPromptPresenter

@Component(modules = [ReviewPromptModule::class])
interface ReviewPromptComponent {
    fun getPresenter(): ReviewPromptPresenter

    @Component.Builder
    interface Builder {
        fun build(): ReviewPromptComponent
    }
}
