/*
 * Binds one content page to a featured-article row, setting the page on the binding and loading
 * its thumbnail with Glide.
 */
package uk.co.zalmeto.app.vertical.score.content

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.zalmeto.app.binding.FeaturedArticleRowBinding
import uk.co.zalmeto.app.vertical.entities.ContentPage

class ArticleViewHolder(
    private val featuredArticlesBinding: FeaturedArticleRowBinding
) : RecyclerView.ViewHolder(featuredArticlesBinding.root) {

    private fun loadImage(url: String?) {
        // Clearing first stops a recycled row from showing the previous article's image, and
        // leaves the image blank when the url is null.
        featuredArticlesBinding.articleImage.setImageBitmap(null)
        if (url != null) {
            featuredArticlesBinding.articleImage.run {
                Glide.with(context)
                        .load(url)
                        .into(featuredArticlesBinding.articleImage)
            }
        }
    }

    fun bind(page: ContentPage?) {
        if (page != null) {
            featuredArticlesBinding.setItem(page)
            loadImage(page.thumbnailImage)
        }
    }
}
