/*
 * Single-choice question model that builds one option per question choice and keeps each option's
 * Selected or Unselected state in line with the chosen choice id. Tapping option i calls
 * selectIndex, which maps the index to an id, stores it as value and refreshes all states. A
 * non-null new value notifies the value listener at once and the select listener 100 ms later on
 * the given scheduler.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.ChoiceState
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.MarketplaceSingleChoiceOption
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.MarketplaceSingleChoiceOptionImage
import uk.co.zalmeto.corvettesdk.forms.FormModel
import uk.co.zalmeto.corvettesdk.forms.SingleChoiceQuestion

class SingleChoiceModel(
    question: SingleChoiceQuestion,
    private val scheduler: Scheduler
): QuestionModel<SingleChoiceQuestion, String?>(question) {
    /**
     * Starts from the prepopulated index; a null or out-of-range index leaves nothing selected. It
     * is declared before choices and init, so it is already set when refreshSelection first runs.
     */
    private var selectedId: String? = getChoiceId(question.prepopIndex)
    val title: String? = question.questionTitle
    val hasTitle: Boolean = !title.isNullOrEmpty()
    val hasTooltip: Boolean = question.tooltip != null
    val choices = question.choices.mapIndexed { index, it ->
        MarketplaceSingleChoiceOption(
            state = ObservableField(ChoiceState.Unselected),
            title = it.label,
            image = it.image.toImageModel(),
            choicesPerRow = question.choicesPerRow
        ) {
            selectIndex(index)
        }
    }

    private fun FormModel.ImageUrlInfo?.toImageModel(): MarketplaceSingleChoiceOptionImage? {
        return this?.let {
            MarketplaceSingleChoiceOptionImage(it.defaultUrl, it.selectedUrl)
        }
    }


    private fun getChoiceId(index: Int?): String? = index?.let { question.choices.getOrNull(it)?.id }

    /**
     * indexOfFirst returns -1 for an id that matches no choice, never null. With no selection, no
     * option index equals it, so every option shows Unselected.
     */
    private fun indexOfChoice(id: String?): Int? = question.choices.indexOfFirst { it.id == id }

    private fun selectIndex(index: Int) {
        selectedIndex = index
    }

    private var selectedIndex: Int?
        get() = indexOfChoice(value)
        set(value) {
            // Re-tapping the selected option changes nothing. For example, with index 2 selected,
            // selectIndex(2) returns without notifying anyone.
            if (selectedIndex != value) {
                this.value = getChoiceId(value)
                refreshSelection()
            }
        }

    init {
        refreshSelection()
    }

    private fun refreshSelection() {
        val value = selectedIndex
        choices.forEachIndexed { index, singleChoiceOption ->
            singleChoiceOption.state.set(
                when (index) {
                    value -> ChoiceState.Selected
                    else -> ChoiceState.Unselected
                }
            )
        }
    }

    fun showTooltip() {
        question.tooltip?.also { emitTooltip(it) }
    }
    override var value: String?
        get() = selectedId
        set(value) {
            if (selectedId != value) {
                selectedId = value
                if (value != null) {
                    valueChangeListener?.invoke(question.id, this.value, isValid())
                    // The select listener is deferred by 100 ms on the scheduler rather than
                    // called inline. Clearing the value to null fires neither listener.
                    scheduler.scheduleDirect({ selectListener?.invoke(question.id) }, 100 , TimeUnit.MILLISECONDS)
                }
            }
        }

    override fun isValid(): Boolean {
        return value != null
    }

}
