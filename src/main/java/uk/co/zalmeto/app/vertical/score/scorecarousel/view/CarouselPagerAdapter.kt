package uk.co.zalmeto.app.vertical.score.scorecarousel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import uk.co.zalmeto.app.vertical.score.carousel.ScoreCarouselTab

/**
 * A [PagerAdapter] which inflates a [ViewDataBinding] for each item in the [items]
 * list.
 */
class CarouselPagerAdapter : PagerAdapter(), CarouselView<ScoreCarouselTab> {

    private var items: List<ScoreCarouselTab> = emptyList()
    var onItemClickListener: (Int) -> Unit = {}
        private set

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Every page object is the root view added in instantiateItem, so the cast always holds
        // for pages this adapter created.
        container.removeView(obj as View)
    }

    /**
     * Count the number of items in the [items] list.
     *
     * @return The number of items in the list or 0 if no items exist.
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }

    /**
     * Using the [LayoutInflater] from the [container], inflate the layout of the item at [position],
     * bind its view model and route clicks on it to [onItemClickListener].
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        // Each tab supplies its own layout id, so pages can use different layouts; attachToParent
        // is false because the root is added below.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(container.context), items[position].id, container,
                false)

        // 97 is the data-binding variable id of the item's view model
        binding.setVariable(97, items[position].viewModel)
        // The position is captured at inflation time; the click reports it even after the items
        // list is replaced.
        binding.root.setOnClickListener {
            onItemClickListener(position)
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are identified by their root view, matching what instantiateItem returns.
        return view == obj
    }

    /**
     * Update the view's items
     * @param items The new list of items to display in this view
     */
    override fun setItems(items: List<ScoreCarouselTab>) {
        this.items = items

        // Tells the pager that the count and pages may have changed.
        notifyDataSetChanged()
    }
}
