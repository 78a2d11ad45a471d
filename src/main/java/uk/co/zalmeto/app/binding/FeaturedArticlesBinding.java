/*
 * Abstract binding for the featured-articles score row. It exposes the article list, the content
 * layout and the retry button, and inflates the matching row layout. Inflating without a component
 * fills in the default one and forwards to the deprecated overload, which calls the library's
 * internal inflate. The constructor receives a heading text view but stores no reference to it, so
 * callers cannot reach that view through this class.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter;

public abstract class FeaturedArticlesBinding extends ViewDataBinding {

    /**
     * Presenter for the row, held for subclasses; the abstract setFeaturedItem is where a new one
     * is supplied.
     */
    protected ScoreContentPresenter featuredItem;

    public final RecyclerView articlesList;

    public final RelativeLayout contentLayout;

    public final Button retryButton;

    protected FeaturedArticlesBinding(Object bindingComponent, View root, int localFieldCount,
                                      RecyclerView articlesList, TextView headingText, RelativeLayout contentLayout, Button retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.articlesList = articlesList;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
    }

    public static FeaturedArticlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeaturedArticlesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        return ViewDataBinding.<FeaturedArticlesBinding>inflateInternal(inflater, R.layout.row_score_featured_articles, root, attached, bindingComponent);
    }

    public abstract void setFeaturedItem(ScoreContentPresenter FeaturedItem);

}
