/*
 * Abstract binding for the score change layout. It exposes four views as public final fields and
 * keeps the ScoreBaseViewModel that a concrete subclass receives through setModel. Both static
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.frag_score_change; the
 * three-argument one supplies DataBindingUtil's default component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.scorechange.ScoreBaseViewModel;
import uk.co.zalmeto.app.views.CreditScoreSpeedometerView;

public abstract class ScoreChangeBinding extends ViewDataBinding {

    @NonNull
    public final TextView changeLabel;
    @NonNull
    public final TextView scoreLabel;
    @NonNull
    public final TextView scoreValue;
    @NonNull
    public final CreditScoreSpeedometerView speedometer;
    /**
     * Left unset by the constructor; it is protected so that the subclass's setModel can store the
     * model and bind from it.
     */
    protected ScoreBaseViewModel model;

    public abstract void setModel(@Nullable ScoreBaseViewModel model);

    /**
     * The views arrive in the order scoreLabel, scoreValue, speedometer, changeLabel, which a
     * subclass's super call must follow.
     */
    protected ScoreChangeBinding(Object bindingComponent, View root, int localFieldCount
        , TextView scoreLabel
        , TextView scoreValue
        , CreditScoreSpeedometerView speedometer
        , TextView changeLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scoreLabel = scoreLabel;
        this.scoreValue = scoreValue;
        this.speedometer = speedometer;
        this.changeLabel = changeLabel;
    }

    public static ScoreChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScoreChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding created for frag_score_change is a ScoreChangeBinding.
        // attachToRoot decides whether the inflated view is added to root.
        return (ScoreChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_score_change, root, attachToRoot, component);
    }

}
