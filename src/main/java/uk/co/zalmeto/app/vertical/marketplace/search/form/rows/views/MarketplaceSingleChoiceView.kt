/*
 * Lays out single-choice options as a grid of horizontal rows and keeps each option's look in step
 * with its observable state. setOptions stores the list and calls refresh, which rebuilds the rows
 * when the list differs from the last one or nothing is built yet, then binds each option to its
 * inflated binding by index. Binding styles the option once and registers a callback that restyles
 * it on each state change, cross-fading the background. After the rows are built, a global layout
 * listener evens out the heights of all option views and all icons.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.rows.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.databinding.Observable
import uk.co.zalmeto.app.binding.MarketplaceFormSingleChoiceOptionBinding
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.ChoiceState
import uk.co.zalmeto.app.vertical.marketplace.search.form.item.choice.MarketplaceSingleChoiceOption

class MarketplaceSingleChoiceView
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : LinearLayout(ctx, attrs, defStyleRes) {

    private val container = this

    private val density: Float = context.resources.displayMetrics.density
    private var layoutPending = false
    // bindings holds one entry per option at the same index, followed by any filler bindings.
    private var options: List<MarketplaceSingleChoiceOption> = emptyList()

    private val bindings = mutableListOf<MarketplaceFormSingleChoiceOptionBinding>()

    private fun refresh(itemCountChanged: Boolean) {
        // Views are rebuilt only on the first call or when the list changed; otherwise the
        // existing bindings are bound again.
        if (bindings.isEmpty() || itemCountChanged) {
            container.removeAllViews()
            bindings.clear()
            addOptionRows(container)
        }
        bindAllOptions()
    }

    private fun bindAllOptions() {
        // Options are appended to bindings first and fillers after, so bindings[i] matches option
        // i and fillers are never bound.
        options.forEachIndexed { i, option ->
            bindOption(option, bindings[i])
        }
    }

    private fun addOptionRows(container: LinearLayout) {
        val inflater = LayoutInflater.from(context)
        var rowContainer = createRow()

        // A new row starts whenever i is a multiple of that option's choicesPerRow: with 5 options
        // and 3 per row, option 3 closes the first row (0, 1, 2) and opens a second one holding 3
        // and 4.
        options.forEachIndexed { i, option ->
            if (i > 0) {
                val choicesPerRow = option.choicesPerRow
                if (i % choicesPerRow == 0) {
                    container.addView(rowContainer)
                    rowContainer = createRow()
                }
            }

            val rootBinding = MarketplaceFormSingleChoiceOptionBinding.inflate(inflater)
            bindings += rootBinding

            rootBinding.root.id = View.generateViewId()
            rootBinding.root.layoutParams = createRowParams()
            rootBinding.root.setOnClickListener { option.onClick.invoke() }
            rowContainer.addView(rootBinding.root)
        }

        addFillerViews(rowContainer)
        container.addView(rowContainer)

        container.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Once laid out, gives every option (and every option's icon) the height of the tallest one.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (layoutPending) return@OnGlobalLayoutListener

        setSameHeights(bindings.map { it.root })
        setSameHeights(bindings.map { it.icon })
    }

    private fun createRow() = LinearLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Zero width with weight 1 shares the row's width evenly among its children, fillers included.
    private fun createRowParams() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    // Pads the last row with empty option views so its options keep the same width as in full rows.
    private fun addFillerViews(rowContainer: LinearLayout) {
        // The row width comes from the first option only; with no options the count is 1, and 0 %
        // 1 gives no fillers.
        val choicesPerRow = options.firstOrNull()?.choicesPerRow ?: 1

        val extraOptionsCount = options.size % choicesPerRow
        if (extraOptionsCount == 0) return

        val inflater = LayoutInflater.from(context)
        // With 5 options and 3 per row, 5 % 3 = 2 options sit in the last row, so 1 filler is
        // added.
        val fillerCount = choicesPerRow - extraOptionsCount
        repeat(fillerCount) {
            val filler = MarketplaceFormSingleChoiceOptionBinding.inflate(inflater)
            filler.root.layoutParams = createRowParams()
            rowContainer.addView(filler.root)
            // Fillers join bindings so the height pass stretches them too; they get no click
            // listener.
            bindings.add(filler)
        }
    }

    private fun setSameHeights(list: List<View>) {
        // The target is the tallest height, or 0 for an empty list; views already at that height
        // keep their params.
        val sameValue = list.map { it.height }.maxOrNull() ?: 0
        list.forEach {
            if (it.height == sameValue) return@forEach

            // Assigning layoutParams requests a new layout, which fires the listener again; by
            // then all heights match, so nothing more changes.
            it.layoutParams = it.layoutParams.apply {
                height = sameValue
            }
        }
    }

    private fun bindOption(
        option: MarketplaceSingleChoiceOption,
        binding: MarketplaceFormSingleChoiceOptionBinding
    ) {
        binding.setRating(density)
        binding.setSubtitle(option.title)

        // Shared with the callback below so the first style and later ones read the state the same
        // way; a null state counts as not selected.
        val SelectedPredicate = { o: ChoiceState? -> o == ChoiceState.Selected }

        val isOptionSelected = SelectedPredicate(option.state.get())

        applyOptionStyle(option, binding, isOptionSelected)

        // Registered on every bind, so binding the same option again adds another callback.
        option.state.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val selected = SelectedPredicate(option.state.get())
                applyOptionStyle(option, binding, selected)
            }
        })
    }

    private fun applyOptionStyle(
        option: MarketplaceSingleChoiceOption,
        binding: MarketplaceFormSingleChoiceOptionBinding,
        isOptionSelected: Boolean
    ) {
        val optionImage = option.image
        // Selected options show the image's selectedUrl, others its defaultUrl; with no image the
        // title is set to null.
        val titleUrl = if (isOptionSelected) optionImage?.selectedUrl else optionImage?.defaultUrl
        binding.setTitle(titleUrl)

        // The literals are Longs because they exceed Int.MAX_VALUE; toInt keeps the low 32 bits as
        // a packed ARGB int.
        val index = (if (isOptionSelected) 0xFFFFFFFF else 0xFF63666A).toInt()
        binding.setIndex(index)

        val bg = binding.background
        binding.background = buildBackground(isOptionSelected, bg)
    }

    private fun buildBackground(
        isOptionSelected: Boolean,
        previousBg: TransitionDrawable?
    ): TransitionDrawable {
        val color = (if (isOptionSelected) 0xFF426CA9 else 0xFFFFFFFF).toInt()

        val target = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // 4 dp in pixels: at density 2.0 the radius is 8 px.
            cornerRadius = 4 * density
            setColor(color)
        }

        // The first style has nothing to fade from, so a one-layer drawable is shown as is; later
        // ones put the previous drawable under the new one and fade over 200 ms, nesting one level
        // deeper each time.
        return if (previousBg == null) {
            TransitionDrawable(arrayOf(target))
        } else {
            TransitionDrawable(arrayOf(previousBg, target)).apply {
                startTransition(200)
            }
        }
    }

    fun setOptions(options: List<MarketplaceSingleChoiceOption>) {
        // Compared with list equals, so a new list with equal elements keeps the built views,
        // while any difference, not only in size, rebuilds them.
        val isNewSize = options != this.options
        this.options = options
        refresh(isNewSize)
    }
}
