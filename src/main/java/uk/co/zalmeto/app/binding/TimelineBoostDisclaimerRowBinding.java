/*
 * Binds a boost-disclaimer row. inflate loads row_timeline_boost_disclaimer, and the binding holds
 * a ScoreViewModel.BoostDisclaimerViewModel item that a subclass receives through setItem. No view
 * fields are exposed, so callers reach the row's views only through the binding's root view. The
 * three-argument inflate supplies the default binding component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.ScoreViewModel;

/**
 * LayoutBinding
 */
public abstract class TimelineBoostDisclaimerRowBinding extends ViewDataBinding {


    @Bindable
    protected ScoreViewModel.BoostDisclaimerViewModel item;

    protected TimelineBoostDisclaimerRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CardView card,
            TextView presenter,
            ImageView add
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static TimelineBoostDisclaimerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimelineBoostDisclaimerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            Object bindingComponent) {
        // The cast relies on the binding registered for row_timeline_boost_disclaimer extending
        // this class; any other layout id throws ClassCastException here.
        return (TimelineBoostDisclaimerRowBinding) inflateInternal(inflater,
                R.layout.row_timeline_boost_disclaimer, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ScoreViewModel.BoostDisclaimerViewModel item);
}
