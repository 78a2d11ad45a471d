/*
 * Dagger Factory for DisplayRulesManager. Each get calls
 * SearchFormModule.createDisplayRulesManager, which needs no other dependency, and throws if the
 * module returns null.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager;

public final class ProvideSearchFormFactory implements Factory<DisplayRulesManager> {
    private final SearchFormModule module;

    public ProvideSearchFormFactory(SearchFormModule module) {

        this.module = module;
    }

    public static ProvideSearchFormFactory create(SearchFormModule module) {
        return new ProvideSearchFormFactory(module);
    }

    public static DisplayRulesManager provideSearchForm(SearchFormModule instance) {
        return Preconditions.checkNotNull(instance.createDisplayRulesManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DisplayRulesManager get() {
        // No instance is kept, so each get produces whatever the module returns on a fresh call.
        return provideSearchForm(module);
    }
}
