/*
 * Builds MarketplaceFormViewModel through SearchFormModule.createSearchForm from nine
 * dependencies, each held as a Provider. get resolves every provider and passes the values by
 * position to the static provideSearchFormViewModel, which rejects a null result. Two dependencies
 * share the Scheduler type, so only their position tells io from main.
 */
package uk.co.zalmeto.app.marketplace.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener;
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormItemMapper;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormSchemaRepository;
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.QuestionNavigator;

public final class SearchFormViewModelFactory implements Factory<MarketplaceFormViewModel> {
    private final SearchFormModule module;
    private final Provider<FormSchemaRepository> fieldProvider;
    private final Provider<FormItemMapper> serviceProvider;
    private final Provider<DisplayRulesManager> formProvider;
    private final Provider<QuestionNavigator> presenterProvider;
    /**
     * Field names here do not follow their types: analyticsProvider supplies ExternalLinkOpener,
     * storageProvider supplies AnalyticsEvents and settingsProvider supplies UserDataHelper. Go by
     * the type when rewiring.
     */
    private final Provider<ExternalLinkOpener> analyticsProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    /**
     * This provider's value becomes the mainScheduler argument of createSearchForm.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<AnalyticsEvents> storageProvider;
    private final Provider<UserDataHelper> settingsProvider;

    /**
     * The constructor only stores the providers. No dependency is created until get runs.
     */
    public SearchFormViewModelFactory(
            SearchFormModule module,
            Provider<FormSchemaRepository> fieldProvider,
            Provider<FormItemMapper> serviceProvider,
            Provider<DisplayRulesManager> formProvider,
            Provider<QuestionNavigator> presenterProvider,
            Provider<ExternalLinkOpener> analyticsProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<AnalyticsEvents> storageProvider,
            Provider<UserDataHelper> settingsProvider) {

        this.module = module;
        this.fieldProvider = fieldProvider;
        this.serviceProvider = serviceProvider;
        this.formProvider = formProvider;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Parameters match the constructor's order exactly. Swapping the two Scheduler providers would
     * still compile but would exchange the io and main schedulers.
     */
    public static SearchFormViewModelFactory create(
            SearchFormModule module,
            Provider<FormSchemaRepository> fieldProvider,
            Provider<FormItemMapper> serviceProvider,
            Provider<DisplayRulesManager> formProvider,
            Provider<QuestionNavigator> presenterProvider,
            Provider<ExternalLinkOpener> analyticsProvider,
            Provider<Scheduler> ioSchedulerProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<AnalyticsEvents> storageProvider,
            Provider<UserDataHelper> settingsProvider) {
        return new SearchFormViewModelFactory(
                module,
                fieldProvider,
                serviceProvider,
                formProvider,
                presenterProvider,
                analyticsProvider,
                ioSchedulerProvider,
                uiSchedulerProvider,
                storageProvider,
                settingsProvider);
    }

    /**
     * The argument order mirrors createSearchForm one for one.
     */
    public static MarketplaceFormViewModel provideSearchFormViewModel(
            SearchFormModule instance,
            FormSchemaRepository formField,
            FormItemMapper service,
            DisplayRulesManager form,
            QuestionNavigator presenter,
            ExternalLinkOpener externalLinkOpener,
            Scheduler ioScheduler,
            Scheduler mainScheduler,
            AnalyticsEvents summaryStorage,
            UserDataHelper settings) {
        // A null from the module throws a NullPointerException with this message instead of
        // injecting null.
        return Preconditions.checkNotNull(instance.createSearchForm(formField, service, form, presenter, externalLinkOpener, ioScheduler, mainScheduler, summaryStorage, settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MarketplaceFormViewModel get() {
        // Each call resolves all nine providers anew. For example, if formProvider is an unscoped
        // ProvideSearchFormFactory and presenterProvider an unscoped ProvideSearchPresenterFactory
        // built on it, one get creates two DisplayRulesManager instances: one passed as form and
        // another inside the QuestionNavigator.
        return provideSearchFormViewModel(module, fieldProvider.get(), serviceProvider.get(), formProvider.get(), presenterProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), storageProvider.get(), settingsProvider.get());
    }
}
