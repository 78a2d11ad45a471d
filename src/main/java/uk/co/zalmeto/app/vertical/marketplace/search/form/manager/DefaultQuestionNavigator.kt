/*
 * Keeps the form's pages of entries, tracks which page is open, and shows or hides questions as
 * answers change. setPages binds value, select and action listeners on every question and runs a
 * full rule evaluation. After that, each value change re-evaluates only the changed question's
 * dependents through the display rules manager, pushes an insert or remove transaction when an
 * affected question sits on the open page, and reports whether that page is valid. openPage picks
 * the page and registers the page listener, so visibility transactions reach the view only after
 * it is called.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import uk.co.zalmeto.app.itemlist.ItemViewModelTransaction
import uk.co.zalmeto.app.itemlist.TransactionType
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.AddressItem
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.FormQuestionField
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IdentifiedModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.LabelModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.ModelAction
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.QuestionModel

/**
 * Navigates pages of form questions, applies display rules to them and
 * emits list transactions to the view layer.
 */
class DefaultQuestionNavigator(
    private val displayRulesManager: DisplayRulesManager
) : QuestionNavigator {
    /**
     * Pages of form entries
     */
    private var pages = emptyList<List<Pair<Int, IdentifiedModel>>>()
    /**
     * applyVisibility indexes pages with this value directly, so it must be within pages whenever
     * a question's visibility changes.
     */
    private var currentIndex = 0
    private var indexListener: ((Int) -> Unit)? = null
    private var canProceedListener: ((Boolean) -> Unit)? = null
    private var questionListener: ((ModelAction) -> Unit)? = null
    /**
     * Set by openPage and cleared by reset; while null, visibility changes still update the
     * questions but nothing reaches the view.
     */
    private var pageListener: ((ItemViewModelTransaction) -> Unit)? = null

    /**
     * Listeners are attached to questions on every page, not just the open one, so answers on
     * other pages can still toggle dependents.
     */
    private fun bindQuestions() {
        pages.getFlat().forEach { q ->
            q.valueChangeListener = { questionId, _, _ ->
                applyVisibility(displayRulesManager.evaluateDependents(questionId, collectAnswers()))
                canProceedListener?.invoke(isCurrentPageValid())
            }

            // When we select a question that matches a question on the
            // page we attempted to navigate to the index
            q.selectListener = selectListener@{ qId ->
                val currentPage = pages.getOrNull(currentIndex) ?: return@selectListener
                // The position counts only visible entries, so it matches the list the view was
                // given rather than the raw page.
                val index = currentPage.visibleEntries().indexOfFirst {
                    val question = it.second as? QuestionModel<*, *>

                    question?.question?.id == qId
                }
                if (index > -1) {
                    indexListener?.invoke(index)
                }
                // Layout modes are refreshed on every selection, even when the id is not on the
                // current page.
                updateLayoutModes()
            }

            // Forward question actions onto the listener
            q.setActionListener { action ->
                questionListener?.invoke(action)
            }
        }


        // A full pass against the current answers sets the starting visibility before any value
        // changes.
        applyVisibility(displayRulesManager.evaluateAll(collectAnswers()))
        canProceedListener?.invoke(isCurrentPageValid())
    }

    /**
     * Either takes a matching question and removes or inserts it into the page,
     * depending on visibility status. Will emit a page listener update. Will
     * return the matching question ids that are affected.
     */
    private fun applyVisibility(visibility: Map<String, Boolean>): List<String> {
        // Returns every question whose flag flipped, including ones on other pages that emit no
        // transaction.
        val changedQuestions = mutableListOf<String>()
        visibility.forEach { (questionId, isVisible) ->
            val question = pages.getFlat().firstOrNull { it.question.id == questionId }
            // noDisplayRules acts as the visible flag here; entries whose flag already equals the
            // new value are skipped, so repeated evaluations emit nothing.
            if (question != null && question.noDisplayRules != isVisible) {

                // Configure the question
                question.noDisplayRules = isVisible

                // Find it on the current page
                val questionIndex =
                    pages[currentIndex].indexOfFirst {
                        (it.second as? QuestionModel<*, *>)?.question?.id == questionId
                    }
                // Only a question found on the open page produces a transaction; elsewhere just
                // the flag changes.
                if (questionIndex > -1) {
                    // Work out the actual index
                    val removed = pages[this@DefaultQuestionNavigator.currentIndex].subList(
                        0,
                        questionIndex
                    )
                        .count {
                            val item = it.second
                            item is QuestionModel<*, *> && !item.noDisplayRules
                        }
                    // The range is one position: the page index minus earlier questions whose
                    // noDisplayRules is true; for example index 4 with 3 such questions gives
                    // 1..1.
                    val difference = questionIndex - removed

                    // Then alert anyone that's listening
                    pageListener?.invoke(
                        ItemViewModelTransaction(
                            items = pages[this.currentIndex].visibleEntries(),
                            transactionType = if (question.noDisplayRules) {
                                // A true flag means the question just became visible, so it is
                                // inserted; a false flag removes it.
                                TransactionType.INSERT
                            } else {
                                TransactionType.REMOVE
                            },
                            affectedRange = difference..difference
                        )
                    )
                }
                changedQuestions.add(questionId)
            }
        }
        return changedQuestions
    }

    /**
     * Every question field on the open page gets a mode from its next neighbour, hidden fields
     * included.
     */
    private fun updateLayoutModes() {
        pages.getOrNull(currentIndex)?.toQuestions()?.apply {
            forEachIndexed { idx, q ->
                if (q is FormQuestionField) {
                    val hasNoDisplayRules =
                        getOrNull(idx + 1)?.let { it is FormQuestionField && it.noDisplayRules }
                            ?: false
                    // Layout mode depends on whether the next field is visible
                    q.stateObservable.set(
                        if (hasNoDisplayRules) {
                            // 5 is used when the next entry is a question field whose
                            // noDisplayRules is true; the last field and any other case get 6.
                            5
                        } else {
                            6
                        }
                    )
                }
            }
        }
    }

    /**
     * An empty list counts as valid, so a page with no visible questions lets the user proceed.
     */
    private fun List<QuestionModel<*, *>>.allValid(): Boolean =
        filter { q -> !q.isValid() }.isEmpty()

    fun isCurrentPageValid(): Boolean = isPageValid(getCurrentIndex())

    private fun List<QuestionModel<*, *>>.visibleQuestions(): List<QuestionModel<*, *>> =
        filter {
            it.noDisplayRules
        }

    /**
     * Entries that are not questions are always kept.
     */
    private fun List<Pair<Int, IdentifiedModel>>.visibleEntries(): List<Pair<Int, IdentifiedModel>> =
        filter { entry -> (entry.second as? QuestionModel<*, *>)?.noDisplayRules ?: true }

    /**
     * Order follows pages, then entries within each page; non-question entries are dropped.
     */
    private fun List<List<Pair<Int, IdentifiedModel>>>.getFlat(): List<QuestionModel<*, *>> {
        val results = mutableListOf<QuestionModel<*, *>>()
        forEach { q ->
            results.addAll(q.toQuestions())
        }
        return results
    }

    private fun List<List<Pair<Int, IdentifiedModel>>>.questionsOnPage(page: Int): List<QuestionModel<*, *>> {
        return this[page].toQuestions()
    }

    private fun List<Pair<Int, IdentifiedModel>>.toQuestions(): List<QuestionModel<*, *>> {
        return this.mapNotNull { it.second as? QuestionModel<*, *> }
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * Clears listeners, lets every entry refresh itself, then empties pages and returns to the
     * first index; the index and question listeners are kept.
     */
    override fun reset() {
        // Clearing this first matters: with it null, the validity check in bindQuestions is
        // skipped, and that check would throw on the empty page list.
        setCanProceedListener(null)
        pageListener = null

        pages.forEach { page ->
            page.forEach { question ->
                question.second.onRefresh()
            }
        }

        setPages(listOf())
        setCurrentIndex(0)
    }

    override fun isLast(): Boolean {
        // With zero pages both isLast and isFirst return true.
        return getCurrentIndex() + 1 >= getPageCount()
    }

    override fun getCurrentIndex(): Int = currentIndex

    /**
     * Throws if index is outside pages, since the page is read directly.
     */
    override fun openPage(index: Int, block: (ItemViewModelTransaction) -> Unit) {
        setCurrentIndex(index)
        pageListener = block
        // The first transaction carries the whole visible page with no transaction type given.
        block(
            ItemViewModelTransaction(
            items = pages[index].visibleEntries()
            )
        )

        canProceedListener?.invoke(isCurrentPageValid())
    }

    override fun setIndexListener(listener: ((Int) -> Unit)?) {
        this.indexListener = listener
    }

    override fun setQuestionListener(listener: ((ModelAction) -> Unit)?) {
        this.questionListener = listener
    }

    override fun isFirst(): Boolean = getCurrentIndex() <= 0

    override fun setCanProceedListener(listener: ((Boolean) -> Unit)?) {
        this.canProceedListener = listener
    }

    override fun areAllValid(): Boolean = pages.getFlat().visibleQuestions().allValid()

    override fun isPageValid(page: Int): Boolean = pages.questionsOnPage(page).visibleQuestions().allValid()

    override fun getPageCount(): Int = pages.size

    override fun setPages(value: List<List<Pair<Int, IdentifiedModel>>>) {
        this.pages = value
        bindQuestions()
    }

    /**
     * Hidden questions are left out, so display rules that read them see no answer and evaluate to
     * false.
     */
    override fun collectAnswers(): HashMap<String, String> {
        return hashMapOf<String, String>().also { map ->
            pages.getFlat()
                .visibleQuestions()
                .filter {
                    // Labels and address items never contribute answers; a null value is stored as
                    // an empty string.
                    it !is LabelModel && it !is AddressItem
                }
                .forEach { q ->
                    map[q.question.id] = q.value?.toString() ?: ""
                }
        }
    }
}
