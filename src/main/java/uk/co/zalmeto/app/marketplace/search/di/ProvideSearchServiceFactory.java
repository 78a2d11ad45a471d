/*
 * Dagger Factory for FormItemMapper. Each get resolves a Scheduler from its provider and passes it
 * to SearchFormModule.createQuestionsCreator. The static provideSearchService throws if the module
 * returns null.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormItemMapper;

public final class ProvideSearchServiceFactory implements Factory<FormItemMapper> {
    private final SearchFormModule module;
    private final Provider<Scheduler> schedulerProvider;

    public ProvideSearchServiceFactory(SearchFormModule module, Provider<Scheduler> schedulerProvider) {

        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvideSearchServiceFactory create(SearchFormModule module, Provider<Scheduler> schedulerProvider) {
        return new ProvideSearchServiceFactory(module, schedulerProvider);
    }

    /**
     * Which scheduler arrives here depends entirely on the Provider<Scheduler> passed in at
     * construction.
     */
    public static FormItemMapper provideSearchService(SearchFormModule instance, Scheduler scheduler) {
        return Preconditions.checkNotNull(instance.createQuestionsCreator(scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FormItemMapper get() {
        return provideSearchService(module, schedulerProvider.get());
    }
}
