/*
 * Dagger Factory for QuestionNavigator. Each get pulls a DisplayRulesManager from formProvider and
 * passes it to SearchFormModule.createPageManager. The static provideSearchPresenter rejects a
 * null result with a NullPointerException.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.QuestionNavigator;

public final class ProvideSearchPresenterFactory implements Factory<QuestionNavigator> {
    private final SearchFormModule module;
    private final Provider<DisplayRulesManager> formProvider;

    public ProvideSearchPresenterFactory(SearchFormModule module, Provider<DisplayRulesManager> formProvider) {

        this.module = module;
        this.formProvider = formProvider;
    }

    public static ProvideSearchPresenterFactory create(SearchFormModule module, Provider<DisplayRulesManager> formProvider) {
        return new ProvideSearchPresenterFactory(module, formProvider);
    }

    /**
     * The module receives the DisplayRulesManager exactly as given; this method adds only the null
     * check on the result.
     */
    public static QuestionNavigator provideSearchPresenter(SearchFormModule instance, DisplayRulesManager form) {
        return Preconditions.checkNotNull(instance.createPageManager(form), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuestionNavigator get() {
        // The DisplayRulesManager is fetched on every call. Whether it is shared with other
        // consumers depends on how formProvider is scoped, not on this class.
        return provideSearchPresenter(module, formProvider.get());
    }
}
