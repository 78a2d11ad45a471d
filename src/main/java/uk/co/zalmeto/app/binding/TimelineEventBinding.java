/*
 * Holds the date, title, description and amount text views and the root layout of one score
 * timeline event row, and inflates that row's layout. A caller inflates it and passes a
 * TimelineScoreEventViewModel to setEvent. How the event fills the four text views is decided in
 * the subclass implementing setEvent.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.ScoreViewModel.TimelineScoreEventViewModel;

public abstract class TimelineEventBinding extends ViewDataBinding {
    public final TextView mDateText;
    public final TextView mTitleText;
    public final TextView mDescriptionText;
    public final TextView mAmountText;
    public final ConstraintLayout mRoot;
    /**
     * Protected slot for the row's event, null until setEvent in a subclass fills it.
     */
    protected TimelineScoreEventViewModel mEvent;

    protected TimelineEventBinding(Object bindingComponent, View root, int localFieldCount,
        Barrier dateAmountBarrier, View spacebar, TextView dateText, TextView titleText,
        TextView descriptionText, TextView amountText, View indicator, View separator,
        ConstraintLayout root2) {
        // The superclass is set up first. Only five of the nine views passed in are then kept as
        // fields.
        super(bindingComponent, root, localFieldCount);
        this.mDateText = dateText;
        this.mTitleText = titleText;
        this.mDescriptionText = descriptionText;
        this.mAmountText = amountText;
        // root2 is the row's ConstraintLayout, distinct from the root view handed to the
        // superclass.
        this.mRoot = root2;
    }

    public static TimelineEventBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimelineEventBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the timeline event row layout and casts the binding that the data binding
        // library returns.
        return (TimelineEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_timeline_event, root,
            attachToRoot, component);
    }

    public abstract void setEvent(TimelineScoreEventViewModel event);
}
