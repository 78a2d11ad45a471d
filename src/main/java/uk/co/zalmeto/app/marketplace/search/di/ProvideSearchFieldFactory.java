/*
 * Connects SearchFormModule.createConfigProvider to the Dagger Factory contract. get resolves the
 * FormsService provider and hands the service to the static provideSearchField. That method is
 * also callable directly without a factory instance.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormSchemaRepository;
import uk.co.zalmeto.corvettesdk.forms.FormsService;

/**
 * Supplies FormSchemaRepository from the module, passing a FormsService pulled from its provider
 * on each call.
 */
public final class ProvideSearchFieldFactory implements Factory<FormSchemaRepository> {
    private final SearchFormModule module;
    private final Provider<FormsService> contextProvider;

    public ProvideSearchFieldFactory(SearchFormModule module, Provider<FormsService> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideSearchFieldFactory create(SearchFormModule module, Provider<FormsService> contextProvider) {
        return new ProvideSearchFieldFactory(module, contextProvider);
    }

    public static FormSchemaRepository provideSearchField(SearchFormModule instance, FormsService context) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a missing repository fails at injection time rather than at first use.
        return Preconditions.checkNotNull(instance.createConfigProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FormSchemaRepository get() {
        // Nothing is cached here: every get fetches a FormsService again and calls the module
        // again.
        return provideSearchField(module, contextProvider.get());
    }
}
