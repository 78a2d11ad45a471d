/*
 * Inflates the score screen layout and exposes its BannerRecyclerView, the one view it keeps. It
 * has no bound variable, so callers use the list directly after calling inflate.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.views.BannerRecyclerView;

public abstract class ScoreFragmentBinding extends ViewDataBinding {
    /**
     * The banner list view, set once in the constructor.
     */
    public final BannerRecyclerView mBannerList;

    protected ScoreFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        BannerRecyclerView bannerList) {
        super(bindingComponent, root, localFieldCount);
        this.mBannerList = bannerList;
    }

    public static ScoreFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not supply one.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScoreFragmentBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding is cast to this type. It is attached to root only when attachToRoot
        // is true.
        return (ScoreFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_score, root,
            attachToRoot, component);
    }
}
