/*
 * Wraps the loading-placeholder row layout and keeps one view from it, its ShimmerFrameLayout. It
 * declares no bound variable, so inflating it through inflate is the only step before it is shown.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import net.intellectsoft.experian.R;

public abstract class FeaturedArticleLoadingBinding extends ViewDataBinding {
    /**
     * The shimmer container of the placeholder row, exposed so callers can drive it directly.
     */
    public final ShimmerFrameLayout mShimmerLayout;

    protected FeaturedArticleLoadingBinding(Object bindingComponent, View root, int localFieldCount,
        ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mShimmerLayout = shimmerLayout;
    }

    public static FeaturedArticleLoadingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeaturedArticleLoadingBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the placeholder row layout. The result is cast to this type, and it is added to
        // root only when attachToRoot is true and root is non-null.
        return (FeaturedArticleLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_featured_article_loading, root,
            attachToRoot, component);
    }
}
