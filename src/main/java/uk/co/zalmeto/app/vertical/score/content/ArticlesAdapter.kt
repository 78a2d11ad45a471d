/*
 * Shows a list whose rows depend entirely on the current ArticlesState: three shimmer placeholders
 * while loading, one row per article once loaded, and nothing on error. updateStatus swaps the
 * state and rebinds everything. The adapter itself is the click listener for each article row, and
 * it maps a tapped view back to its position for the handler.
 */
package uk.co.zalmeto.app.vertical.score.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.FeaturedArticleRowBinding
import uk.co.zalmeto.app.binding.ShimmerBinding
import uk.co.zalmeto.app.vertical.entities.ContentPage

class ArticlesAdapter(
        private var status: ArticlesState,
        private val articleClickHandler: ArticleClickHandler,
        private val recyclerView: RecyclerView
            ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val loadingViewType: Int = 0
    private val articleViewType: Int = 1

    private fun getArticle(index: Int) : ContentPage? {
        val state = status
        return if (state is ArticlesState.ArticlesLoaded) {
            state.articles[index]
        } else {
            null
        }
    }

    fun updateStatus(updatedStatus: ArticlesState) {
        this.status = updatedStatus
        this.notifyDataSetChanged()
    }

    /**
     * Loading yields three placeholder rows and an error yields none, so the -1 view type below is
     * never requested.
     */
    override fun getItemCount(): Int = when (val state = status) {
        is ArticlesState.ArticlesLoaded -> state.articles.size
        is ArticlesState.ArticlesLoading -> 3
        is ArticlesState.ArticlesError -> 0
    }

    override fun getItemViewType(position: Int): Int = when (status) {
        is ArticlesState.ArticlesLoaded -> articleViewType
        is ArticlesState.ArticlesLoading -> loadingViewType
        is ArticlesState.ArticlesError -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows start their shimmer. Article rows get the page at that position, or null
        // outside the loaded state, which bind ignores.
        when (holder) {
            is LoadingViewHolder -> holder.showLoading()
            is ArticleViewHolder -> holder.bind(getArticle(position))
        }
    }

    override fun onClick(view: View) {
        val itemPosition = recyclerView.getChildAdapterPosition(view)
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view without a bound
        // position, so such taps are dropped.
        if (itemPosition >= 0) {
            articleClickHandler.onItemClick(itemPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            loadingViewType -> {
                val loadingBinding = ShimmerBinding.inflate(inflater, parent, false)
                LoadingViewHolder(loadingBinding)
            }
            articleViewType -> {
                val articleBinding = FeaturedArticleRowBinding.inflate(inflater, parent, false)
                articleBinding.root.setOnClickListener(this)
                ArticleViewHolder(articleBinding)
            }
            else -> UnknownViewHolder(parent)
        }
    }
}
