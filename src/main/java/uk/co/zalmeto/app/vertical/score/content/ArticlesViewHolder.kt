/*
 * Hosts the featured-articles section and connects a ScoreContentPresenter to a horizontal article
 * list. bind hands the presenter to the layout binding, registers this holder as the presenter's
 * view and builds an adapter from the presenter's current state. Later state changes arrive
 * through onStatusChanged, and taps flow back to the presenter by position.
 */
package uk.co.zalmeto.app.vertical.score.content

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.zalmeto.app.binding.FeaturedArticlesBinding
import uk.co.zalmeto.app.binding.FeaturedArticlesBindingImpl

class ArticlesViewHolder (
        private val binding: FeaturedArticlesBinding
) : RecyclerView.ViewHolder(binding.root), ArticlesView, ArticleClickHandler {

    companion object ArticlesViewHolderFactory {
        fun create(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : ArticlesViewHolder {
            val binding = FeaturedArticlesBindingImpl.inflate(inflater, parent, false)
            return ArticlesViewHolder(binding)
        }
    }

    private var presenter: ScoreContentPresenter? = null
    private var adapter: ArticlesAdapter? = null

    fun bind(presenter: ScoreContentPresenter) {

        binding.setFeaturedItem(presenter)

        // Applies the presenter to the layout immediately instead of on the next frame.
        binding.executePendingBindings()
        this.presenter = presenter

        val recycler = binding.articlesList

        setupRecycler(recycler, presenter)
    }

    fun setupRecycler(recyclerView: RecyclerView, presenter: ScoreContentPresenter) {
        presenter.setView(this)

        // Each bind builds a fresh adapter, and an onStatusChanged call before the first bind is
        // dropped because adapter is still null.
        adapter = ArticlesAdapter(presenter.getState(), this, recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    override fun onItemClick(position: Int) {
        presenter?.onPageClick(position)
    }

    override fun onStatusChanged(status: ArticlesState) {
        adapter?.updateStatus(status)
    }
}
