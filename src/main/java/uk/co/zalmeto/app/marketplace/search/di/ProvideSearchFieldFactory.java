package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.zalmeto.app.vertical.marketplace.search.form.model.FormSchemaRepository;
import uk.co.zalmeto.corvettesdk.forms.FormsManager;

/**
 * Supplies FormSchemaRepository from the module, passing a FormsManager pulled from its provider
 * on each call.
 */
public final class ProvideSearchFieldFactory implements Factory<FormSchemaRepository> {
    private final SearchFormModule module;
    private final Provider<FormsManager> contextProvider;

    public ProvideSearchFieldFactory(SearchFormModule module, Provider<FormsManager> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideSearchFieldFactory create(SearchFormModule module, Provider<FormsManager> contextProvider) {
        return new ProvideSearchFieldFactory(module, contextProvider);
    }

    public static FormSchemaRepository provideSearchField(SearchFormModule instance, FormsManager context) {
        // The module must not return null; checkNotNull throws with the message shown.
        return Preconditions.checkNotNull(instance.createConfigProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FormSchemaRepository get() {
        return provideSearchField(module, contextProvider.get());
    }
}
