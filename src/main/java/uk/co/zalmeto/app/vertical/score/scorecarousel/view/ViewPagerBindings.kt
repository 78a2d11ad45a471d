package uk.co.zalmeto.app.vertical.score.scorecarousel.view

import android.annotation.SuppressLint
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.viewpager.widget.ViewPager
import uk.co.zalmeto.app.auth.view.ViewPagerIndicator

/**
 * Get the current item in the viewpager
 */
@InverseBindingAdapter(attribute = "currentItem")
fun ViewPager.bindCurrentItem(): Int = currentItem

/**
 * Bind a ViewPager Indicator to the viewpager
 */
@BindingAdapter("bindIndicator")
fun ViewPager.bindIndicator(indicator: ViewPagerIndicator) {
    indicator.setUpWithViewPager(this)
}

/**
 * Bind item clicks on the viewpager
 */
@BindingAdapter("onItemClicked")
fun <T> ViewPager.bindOnItemClicked(listener: (Int) -> (Unit)) {

    // Only adapters implementing CarouselView take the listener; any other adapter, or none,
    // ignores it.
    val carouselView = this.adapter as? CarouselView<*>
    carouselView?.setOnItemClickListener(listener)

}

/**
 * Bind a list of items to the [CarouselView] adapter
 */
@SuppressLint("BindingAdapter")
@BindingAdapter("viewList")
fun <T> ViewPager.bindViewList(list: List<T>) {
    // The cast is unchecked, so a list whose element type differs from the adapter's fails only
    // when an item is used.
    val carouselView = this.adapter as? CarouselView<T>
    carouselView?.setItems(list)
}

/** binding adapter for event listener */
@BindingAdapter("currentItemAttrChanged")
fun ViewPager.currentItemListener(attrChange: InverseBindingListener) {
    // Every page selection notifies data binding, which then reads currentItem through
    // bindCurrentItem.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            attrChange.onChange()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            //Do nothing
        }

        override fun onPageScrollStateChanged(state: Int) {
            //nothing
        }
    })
}
