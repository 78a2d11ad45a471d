/*
 * Typed binding for a score-factor row. It holds a ScoreFactorItem named factor and exposes no
 * views of its own. setFactor is left to the subclass, and both inflate overloads reach
 * ViewDataBinding.inflateInternal with the row_score_factor layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreFactorItem;

public abstract class RowScoreFactorBinding extends ViewDataBinding {

    @Bindable
    protected ScoreFactorItem factor;

    protected RowScoreFactorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFactor(@Nullable ScoreFactorItem factor);

    /**
     * Shortcut using DataBindingUtil's default component.
     */
    public static RowScoreFactorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component and returns the binding typed to this class.
     */
    @Deprecated
    public static RowScoreFactorBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_score_factor, root, attachToRoot, component);
    }
}
