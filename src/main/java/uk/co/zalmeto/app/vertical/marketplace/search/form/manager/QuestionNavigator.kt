package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import uk.co.zalmeto.app.itemlist.ItemViewModelTransaction
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.IdentifiedModel
import uk.co.zalmeto.app.vertical.marketplace.search.form.field.ModelAction

interface QuestionNavigator {
    fun reset()

    /**
     * Set the pages and sync dependent questions
     */
    fun setPages(value: List<List<Pair<Int, IdentifiedModel>>>)

    /**
     * Collect the values of visible questions into a map keyed by question id
     */
    fun collectAnswers(): HashMap<String, String>

    /**
     * Return whether this is the last page
     */
    fun isLast(): Boolean


    /**
     * Return if it is the first page
     */
    fun isFirst(): Boolean

    /**
     * Are all visible questions valid
     */
    fun areAllValid(): Boolean

    /**
     * Return the current index
     */
    fun getCurrentIndex(): Int

    /**
     * Validity of a page by index, considering only its visible questions.
     */
    fun isPageValid(page: Int): Boolean

    /**
     * Return the total number of pages
     */
    fun getPageCount(): Int

    /**
     * Open a certain page and tell the
     * view to emit certain transactions
     *
     * @param index the index to open
     * @param block the callback to capture the transactions
     */
    fun openPage(index: Int, block: (ItemViewModelTransaction) -> Unit)

    /**
     * Listen to the index of a selected question on the current page
     */
    fun setIndexListener(listener: ((Int) -> Unit)?)

    /**
     * Listen to whether the current page is valid
     */
    fun setCanProceedListener(listener: ((Boolean) -> Unit)?)

    /**
     * Listen to the question actions
     */
    fun setQuestionListener(listener: ((ModelAction) -> Unit)?)

}
