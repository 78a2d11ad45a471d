/*
 * Drives a multi-page marketplace search form. It loads a form schema on the I/O scheduler, turns
 * each page into list items plus a submit button, a spacer model and a header tab, and passes the
 * questions to the navigator and display rules. Each page shown is pushed to the bound list, and
 * tabs and buttons follow the navigator's validity callbacks. The last page's button collects all
 * answers for onSubmit. initialize must run before loadForm or trackFormOpened, because
 * verticalType is only set there.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.itemlist.ItemListViewModel
import uk.co.zalmeto.app.itemlist.ViewState
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.PromptResponse
import uk.co.zalmeto.app.utils.externallink.ExternalLinkBehaviour
import uk.co.zalmeto.app.utils.externallink.ExternalLinkListener
import uk.co.zalmeto.app.utils.externallink.ExternalLinkOpener
import uk.co.zalmeto.app.vertical.creditreport.helpers.isBoosted
import uk.co.zalmeto.app.vertical.error.ErrorViewModel
import uk.co.zalmeto.app.vertical.marketplace.results.model.SearchFormValues
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.DisplayRulesManager
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormItemMapper
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.FormSchemaRepository
import uk.co.zalmeto.app.vertical.marketplace.search.form.manager.QuestionNavigator
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IndexModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.ModelAction
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.PageSubmitItem
import uk.co.zalmeto.corvettesdk.forms.FormModel.SchemaRoot
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType

class MarketplaceFormViewModel(
    private val getConfig: FormSchemaRepository,
    private val questionsCreator: FormItemMapper,
    private val displayRulesManager: DisplayRulesManager,
    private val pageManager: QuestionNavigator,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val externalLinkDomain: ExternalLinkOpener,
    private val analytics: AnalyticsEvents,
    private val userDataHelper: UserDataHelper
) : ItemListViewModel(), ExternalLinkListener {

    /**
     * Holds the in-flight schema request so that loadForm and load can dispose it before starting
     * again or resetting.
     */
    private var subscription: Disposable? = null

    override fun load() {
        state = ViewState.Idle
        subscription?.dispose()
        externalLinkDomain.cancel()
        getConfig.clear()
        pageManager.reset()
        // Because onSubmit is cleared here, the host has to assign it again after every reset.
        onSubmit = null
    }

    /**
     * Read by showPage, loadForm and the tracking methods, which throw
     * UninitializedPropertyAccessException if initialize has not run yet.
     */
    private lateinit var verticalType: VerticalType
    /**
     * Zero means no button is focused; updateSelectedButton writes it and showPage copies it into
     * the page's spacer model.
     */
    private var selectedButtonId: Int = 0
    private var schemaRoot: SchemaRoot? = null
    private var configId: Int = -1

    /**
     * The retry action restarts loading through loadForm.
     */
    val errorInfo: ErrorViewModel = ErrorViewModel(
        "Something went wrong",
        "We were unable to complete this operation"
    ) { loadForm() }

    // The numbers passed to notifyPropertyChanged are the binding ids of these properties
    @get:Bindable
    var title: String = "Search"
        set(value) {
            field = value
            notifyPropertyChanged(92)
        }

    @get:Bindable
    var tabs: List<HeaderSection> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }

    @get:Bindable
    var isMultiplePages = false
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    var onPageChanged: ((Int) -> Unit)? = null
    var onSubmit: ((SearchFormValues) -> Unit)? = null
    var onPageShown: (() -> Unit)? = null
    var oneTimeLinkHandler: ((String) -> Unit)? = null
    var onQuestionChanged: ((ModelAction.ShowToolTip) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var linkHandler: ((link: String, params: ExternalLinkBehaviour, listener: ExternalLinkListener) -> Unit)? =
        null

    private var pageButtons: List<PageSubmitItem> =
        emptyList()
    private var pageViewModels: List<IndexModel> = emptyList()

    /**
     * Checks pages 0 up to endPage, excluding endPage itself. Jumping to tab 2 needs pages 0 and 1
     * to be valid, and tab 0 always passes because the loop is empty.
     */
    private fun isPageRangeValid(endPage: Int): Boolean {
        for (i in 0 until endPage) {
            if (!pageManager.isPageValid(i)) {
                return false
            }
        }
        return true
    }

    /**
     * index must lie within pageButtons and pageViewModels, or the callback throws.
     */
    private fun showPage(index: Int) {
        pageManager.openPage(index) {
            state = ViewState.Loaded
            pageViewModels[index].index = selectedButtonId
            val newItems = listOf(
                R.layout.view_marketplace_form_page_submit_button to pageButtons[index],
                R.layout.view_marketplace_form_spacer to pageViewModels[index]
            )
            // The navigator's page items are followed by that page's submit button and spacer. For
            // page 1 that is pageButtons[1] and then pageViewModels[1].
            enqueueBoundItemsUpdate(it.items + newItems, it.transactionType, it.affectedRange)
            onPageShown?.invoke()
            // Add any tracking required when the page is opened
            analytics.tracker().addParam(
                verticalType.analyticsName,
                schemaRoot?.pages?.getOrNull(index)?.analyticsName ?: "unknown"
            )
        }
    }

    private fun showPageIfValid(index: Int) {
        if (isPageRangeValid(index)) {
            showPage(index)
        }
    }

    private fun goToNextPage() {
        // On the last page, a valid submit finishes the form instead of advancing.
        if (pageManager.isLast()) submitForm() else showPage(pageManager.getCurrentIndex() + 1)
    }

    private fun trackAddressPromptResponse(tag: String, accepted: Boolean) {
        // Only this tag is tracked; other tags are ignored.
        if (tag == "marketplace_address_question") {
            analytics.tracker()
                .setVerticalType(verticalType, if (accepted) PromptResponse.CONTINUE else PromptResponse.DISMISS)
        }
    }

    private fun onFormConfigGetError(throwable: Throwable) {
        state = ViewState.Failed
    }

    private fun onFormConfigReceived(schema: SchemaRoot) {
        this.schemaRoot = schema
        // A single-page schema gives false.
        isMultiplePages = schema.pages.size > 1
        pageButtons = schema.pages.mapIndexed { ind, page ->
            PageSubmitItem(
                ind,
                page.submitButton,
                ::onSubmitButtonClick
            )
        }
        // Each spacer model starts with the focus id current when the schema arrives.
        pageViewModels = schema.pages.mapIndexed { ind, _ ->
            IndexModel(selectedButtonId, ind)
        }
        // Only the first tab starts Selected. Each tab's click tries to open its own page, gated
        // by the validity of the pages before it.
        tabs = schema.pages.mapIndexed { index, page ->
            HeaderSection(
                page.tabTitle,
                ObservableField(if (index == 0) SectionState.Selected else SectionState.Unselected),
                { showPageIfValid(index) }
            )
        }
        // Every question of every group on every page is registered, not just the first page's.
        schema.pages.flatMap { it.groups }.flatMap { it.questions }
            .also(displayRulesManager::registerQuestions)
        pageManager.setPages(questionsCreator.buildItems(schema))
        // Passes the callback held right now, so assigning onPageChanged after the schema has
        // loaded does not reach the navigator.
        pageManager.setIndexListener(onPageChanged)
        // Enables the current page's button when it can proceed and marks its tab Completed;
        // otherwise the tab goes back to Selected.
        pageManager.setCanProceedListener {
            pageButtons[pageManager.getCurrentIndex()].setEnabled(it)
            tabs.getOrNull(pageManager.getCurrentIndex())?.state?.set(
                if (it) SectionState.Completed else SectionState.Selected
            )
        }
        pageManager.setQuestionListener(::onQuestionAction)
        showPage(0)
    }

    private fun handleLinkAction(link: String, shouldRestart: Boolean, tag: String?) {
        // Passes this view model as listener so the host's confirm or cancel comes back to
        // onLinkConfirmed or onLinkCancelled, with the restart flag and tag carried in the
        // behaviour.
        linkHandler?.invoke(
            link,
            ExternalLinkBehaviour(true, shouldRestart, tag),
            this@MarketplaceFormViewModel
        )
        externalLinkDomain.openAuthenticatedLink(link)
    }

    /**
     * Returns false on the first page, where nothing moves.
     */
    private fun moveToPreviousPage(): Boolean {
        return if (!pageManager.isFirst()) {
            showPage(pageManager.getCurrentIndex() - 1)
            true
        } else {
            false
        }
    }

    private fun submitForm() {
        // Submits only when every page is valid and a schema has loaded; otherwise the call does
        // nothing.
        if (pageManager.areAllValid()) {
            schemaRoot?.let {
                val data = SearchFormValues(
                    pageManager.collectAnswers(),
                    it.schemaVersion,
                    it.formVersion,
                    it.vertical
                )
                onSubmit?.invoke(data)
            }
        }
    }

    fun initialize(verticalType: VerticalType, configId: Int) {
        this.verticalType = verticalType
        this.title = verticalType.name.capitalize()
        this.configId = configId
    }

    /**
     * Used to track the user having opened the form.
     */
    fun trackFormOpened() {
        analytics.tracker().showHeader(verticalType.analyticsName)
    }

    override fun onLinkConfirmed(link: String, behaviour: ExternalLinkBehaviour) {
        // A confirmed link with a tag counts as an accepted prompt.
        behaviour.tag?.let { trackAddressPromptResponse(it, true) }
        // The string the opener gives back is forwarded to oneTimeLinkHandler.
        externalLinkDomain.openLink(link, behaviour) {
            oneTimeLinkHandler?.invoke(it)
        }
    }

    override fun onLinkCancelled(url: String?) {
        url?.let { trackAddressPromptResponse(it, false) }
        externalLinkDomain.cancel()
    }

    fun loadForm() {
        subscription?.dispose()
        state = ViewState.Loading
        // If the navigator already holds pages, the schema is not fetched again and the current
        // page is shown once more.
        if (pageManager.getPageCount() == 0) {
            val userIsBoosted = userDataHelper.capabilities.isBoosted
            subscription = getConfig.loadSchema(verticalType, configId, userIsBoosted)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(::onFormConfigReceived, ::onFormConfigGetError)
        } else {
            showPage(pageManager.getCurrentIndex())
        }
    }

    fun updateSelectedButton(isFocused: Boolean, buttonId: Int) {
        // Losing focus resets the id to zero, and only the current page's spacer is updated.
        selectedButtonId = if (isFocused) buttonId else 0
        pageViewModels.getOrNull(pageManager.getCurrentIndex())?.index = selectedButtonId
    }

    /**
     * Returns true on the first page, telling the caller the back press was not used here.
     */
    fun handleBackPress(): Boolean {
        return !moveToPreviousPage()
    }

    fun onQuestionAction(action: ModelAction) {
        when (action) {
            is ModelAction.ShowToolTip -> onQuestionChanged?.invoke(action)
            // NoOpAction is treated as a cancel request.
            ModelAction.NoOpAction -> onCancel?.invoke()
            is ModelAction.OpenAuthLink -> handleLinkAction(action.link, action.shouldRestart, action.tag)
        }
    }

    fun onSubmitButtonClick(index: Int) {
        // Clicks from buttons of other pages are ignored. On page 1, page 0's button (index 0)
        // does nothing, and the current page must also be valid.
        if (index == pageManager.getCurrentIndex() && pageManager.isPageValid(index)) {
            goToNextPage()
        }
    }
}
