/*
 * Binds a featured-article row. inflate loads the row_featured_article layout, and the binding
 * behind it keeps the article image view and a bindable ContentPage item. The short inflate
 * overload passes the default binding component to the long one, and a subclass implements setItem
 * to store the item and rebind.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.entities.ContentPage;

/**
 * LayoutBinding
 */
public abstract class FeaturedArticleRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView articleImage;

    @Bindable
    protected ContentPage item;

    protected FeaturedArticleRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView articleImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.articleImage = articleImage;
    }

    public static FeaturedArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeaturedArticleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    Object bindingComponent) {
        // The cast relies on the binding that inflateInternal creates for row_featured_article
        // being a subclass of this type. root and attachToRoot behave as in LayoutInflater, so a
        // null root leaves the view unattached.
        return (FeaturedArticleRowBinding) inflateInternal(inflater,
                R.layout.row_featured_article, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ContentPage item);
}
