/*
 * Builds an ArticleSource through AppModule.newScoreEngine from a ContentRepository, a
 * UserDataHelper and two Schedulers. It throws NullPointerException if the module returns null.
 */
package uk.co.zalmeto.app.di.platform;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.vertical.score.content.ArticleSource;

/**
 * Abstract and declares no get(), so it cannot be instantiated; callers use the static method with
 * dependencies they have already resolved.
 */
public abstract class ScoreServiceFactory implements Factory<ArticleSource> {
    /**
     * Both schedulers share a type, so the compiler will not catch a swap; subscribe must stay
     * before observe to match newScoreEngine.
     */
    public static ArticleSource provideScoreService(AppModule module, ContentRepository repository,
                                                         UserDataHelper userDataHelper,
                                                         Scheduler subscribeScheduler,
                                                         Scheduler observeScheduler) {
        return Preconditions.checkNotNull(
                module.newScoreEngine(repository, userDataHelper, subscribeScheduler, observeScheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
