/*
 * Factory methods that build the search form's collaborators and assemble them into a
 * MarketplaceFormViewModel. The class holds no fields, so every call constructs a new instance,
 * and the caller decides what is shared. Callers must follow the dependency order. The display
 * rules manager comes first, because the page manager takes it. The schema repository and item
 * mapper come next. The form view model comes last and receives all of them, plus the schedulers,
 * link opener, analytics and user data helper.
 */
package uk.co.zalmeto.app.marketplace.search.di

import io.reactivex.Scheduler
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener
import uk.co.zalmeto.app.vertical.marketplace.search.form.MarketplaceFormViewModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.CachedFormSchemaRepository
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DefaultQuestionNavigator
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesEvaluator
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormItemMapper
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormSchemaRepository
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.QuestionNavigator
import uk.co.zalmeto.corvettesdk.forms.FormsService

class SearchFormModule {

    fun createDisplayRulesManager(): DisplayRulesManager {
        return DisplayRulesEvaluator()
    }

    fun createConfigProvider(formsService: FormsService): FormSchemaRepository {
        return CachedFormSchemaRepository(formsService)
    }

    fun createQuestionsCreator(uiScheduler: Scheduler): FormItemMapper {
        return FormItemMapper(uiScheduler)
    }

    fun createPageManager(
        displayRulesManager: DisplayRulesManager
    ): QuestionNavigator {
        return DefaultQuestionNavigator(displayRulesManager)
    }

    /**
     * The arguments are passed on in a different order from this signature: ioScheduler and
     * uiScheduler come before externalLinkDomain.
     */
    fun createSearchForm(
        getConfig: FormSchemaRepository,
        questionsCreator: FormItemMapper,
        displayRulesManager: DisplayRulesManager,
        pageManager: QuestionNavigator,
        externalLinkDomain: ExternalLinkOpener,
        ioScheduler: Scheduler,
        uiScheduler: Scheduler,
        analytics: AnalyticsEvents,
        userDataHelper: UserDataHelper
    ): MarketplaceFormViewModel {
        return MarketplaceFormViewModel(
            getConfig, questionsCreator,
            displayRulesManager, pageManager, ioScheduler, uiScheduler, externalLinkDomain, analytics, userDataHelper
        )
    }
}
