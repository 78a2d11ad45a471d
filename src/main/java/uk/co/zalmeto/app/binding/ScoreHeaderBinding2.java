/*
 * Gives typed access to the container, the CreditScoreSpeedometerView and the score text of the
 * row_score_header layout, and holds the ScoreViewModel.HeaderViewModel that its expressions read.
 * The static inflate methods let ViewDataBinding.inflateInternal create the concrete subclass,
 * which implements setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.views.CreditScoreSpeedometerView;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel;

public abstract class ScoreHeaderBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    public final CreditScoreSpeedometerView speedometer;

    public final TextView scoreText;

    protected ScoreViewModel.HeaderViewModel mViewModel;

    /**
     * Stores the three views the subclass mapped, after passing the component, root and
     * observable-slot count to ViewDataBinding.
     */
    protected ScoreHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, CreditScoreSpeedometerView speedometer, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.speedometer = speedometer;
        this.scoreText = scoreText;
    }

    public abstract void setViewModel(ScoreViewModel.HeaderViewModel viewModel);

    public static ScoreHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateWithBinding with DataBindingUtil's default component.
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ScoreHeaderBinding2 inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding built for R.layout.row_score_header.
        return (ScoreHeaderBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.row_score_header, root, attachToRoot, component);
    }

}
