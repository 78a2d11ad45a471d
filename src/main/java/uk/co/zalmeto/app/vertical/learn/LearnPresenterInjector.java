/*
 * Static setters that assign LearnPresenter's article source and observe scheduler fields
 * directly, for use before loadPages runs.
 */
package uk.co.zalmeto.app.vertical.learn;

import io.reactivex.Scheduler;

import uk.co.zalmeto.app.vertical.score.content.ArticleSource;

public final class LearnPresenterInjector {
    public static void setContentRepository(LearnPresenter instance, ArticleSource contentRepository) {
        instance.contentRepository = contentRepository;
    }

    public static void setScheduler(LearnPresenter instance, Scheduler scheduler) {
        instance.scheduler = scheduler;
    }
}
