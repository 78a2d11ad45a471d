/*
 * Placeholder row for the loading state; its showLoading step starts the shimmer animation on the
 * layout.
 */
package uk.co.zalmeto.app.vertical.score.content

import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.FeaturedArticleLoadingBinding

class LoadingViewHolder(
    private val featuredArticlesLoadingBinding: FeaturedArticleLoadingBinding
) : RecyclerView.ViewHolder(featuredArticlesLoadingBinding.root) {
    fun showLoading() {
        featuredArticlesLoadingBinding.mShimmerLayout.startShimmer()
    }
}
