/*
 * Binds one score timeline row to a TimelineScoreEventViewModel: heading, body text, a date label
 * shown only for boosted events, and the delta text on an amount badge whose background and colour
 * follow the sign of the delta and whether the event has a score. setEvent sets dirty bit 1 and
 * invalidateAll bit 2; executeBindings derives extra bits, 32 for a non-negative delta and 512
 * when the event has a score, to decide which drawable and colour to look up. Three click
 * callbacks, attached only on a full invalidation, route taps on the date, amount and row through
 * onItemClicked to the event's own lambdas.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel.TimelineScoreEventViewModel;

public class ScoreBinding extends TimelineEventBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no expressions and are found by id at indices 5 to 8.
        sViewsWithIds.put(R.id.rte_barrier, 5);
        sViewsWithIds.put(R.id.rte_bottom_vertical_line, 7);
        sViewsWithIds.put(R.id.rte_spacer, 8);
        sViewsWithIds.put(R.id.rte_top_vertical_line, 6);
    }

    private final View.OnClickListener mFirstClickCallback;
    private final View.OnClickListener mSecondClickCallback;
    private final View.OnClickListener mThirdClickCallback;
    private long mDirtyFlags;

    public ScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Barrier) bindings[5],
                (View) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (View) bindings[8],
                (View) bindings[6],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.mDateText.setTag(null);
        this.mDescriptionText.setTag(null);
        this.mTitleText.setTag(null);
        this.mAmountText.setTag(null);
        this.mRoot.setTag(null);
        setRootTag(root);
        // The id given to each ClickListener is its case in onItemClicked: 3 is attached to the
        // date text and calls getPillClick, 2 to the amount text and calls getIconClick, 1 to the
        // row root and calls getRowClick.
        this.mFirstClickCallback = new ClickListener(this, 3);
        this.mSecondClickCallback = new ClickListener(this, 2);
        this.mThirdClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 33 is the event variable's id; any other id returns false.
        if (33 == variableId) {
            setEvent((TimelineScoreEventViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(TimelineScoreEventViewModel event) {
        this.mEvent = event;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TimelineScoreEventViewModel event = this.mEvent;

        boolean eventHasScore = false;
        int eventDelta = 0;
        boolean eventDeltaNotNegative = false;
        String eventHeading = null;
        String eventBodyText = null;
        boolean eventIsBoosted = false;
        String eventDeltaText = null;
        Drawable eventDeltaIncreaseDrawable = null;
        int scoreChangeTextColor = 0;
        Drawable scoreChangeDrawable = null;

        // Bits 1 and 2 both fall inside mask 3, so either a new event or a full invalidation
        // recomputes every displayed value.
        if ((dirtyFlags & 3L) != 0) {
            // With a null event every value keeps its default: no score, delta 0, null texts, not
            // boosted, which gives the no-change icon and the error colour.
            if (event != null) {
                eventHasScore = event.hasScore();
                eventHeading = event.getHeading();
                eventBodyText = event.getBodyText();
                eventIsBoosted = event.isBoosted();
                eventDeltaText = event.getDeltaText();
                eventDelta = event.getDelta();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (eventHasScore) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            // Zero counts as non-negative, so it takes the increase or no-change branch rather
            // than the decrease drawable.
            eventDeltaNotNegative = eventDelta >= 0;
            if ((dirtyFlags & 3L) != 0) {
                if (eventDeltaNotNegative) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        // Non-negative change: increase or no-change icon
        if ((dirtyFlags & 32L) != 0) {
            // Example: delta 12 picks score_increase and delta 0 picks score_no_change; a negative
            // delta never enters this block, leaving the drawable null until it is replaced below.
            boolean eventDeltaIncrease = eventDelta > 0;
            if ((dirtyFlags & 32L) != 0) {
                if (eventDeltaIncrease) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            eventDeltaIncreaseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAmountText.getContext(),
                    eventDeltaIncrease ? R.drawable.score_increase : R.drawable.score_no_change);
        }

        // With a score, the text colour depends on whether the score changed
        if ((dirtyFlags & 512L) != 0) {
            // Example with a score: delta 0 gives cobalt text, and any other delta, positive or
            // negative, gives white.
            boolean eventDeltaIs0 = eventDelta == 0;
            if ((dirtyFlags & 512L) != 0) {
                if (eventDeltaIs0) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            scoreChangeTextColor = ViewDataBinding.getColorFromResource(this.mAmountText,
                    eventDeltaIs0 ? R.color.cobalt : R.color.white);
        }

        if ((dirtyFlags & 3L) != 0) {
            // A negative delta takes the decrease drawable here. Example: delta -4 with a score
            // gives score_decrease and white text.
            scoreChangeDrawable = eventDeltaNotNegative ? eventDeltaIncreaseDrawable
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mAmountText.getContext(), R.drawable.score_decrease);
            // Without a score the error colour is used whatever the delta, because the colour
            // lookup under bit 512 was skipped.
            if (!eventHasScore) {
                scoreChangeTextColor = ViewDataBinding.getColorFromResource(this.mAmountText, R.color.errorText);
            }
        }
        // Only a full invalidation attaches the listeners; each reads mEvent at click time, so a
        // new event needs no reattachment.
        if ((dirtyFlags & 2L) != 0) {
            this.mDateText.setOnClickListener(this.mFirstClickCallback);
            this.mAmountText.setOnClickListener(this.mSecondClickCallback);
            this.mRoot.setOnClickListener(this.mThirdClickCallback);
        }
        if ((dirtyFlags & 3L) != 0) {
            ViewBindings.setVisible(this.mDateText, eventIsBoosted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionText, eventBodyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, eventHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAmountText, eventDeltaText);
            // The colour is written on every event change, so a reused row does not keep the
            // previous event's colour.
            this.mAmountText.setTextColor(scoreChangeTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mAmountText, scoreChangeDrawable);
        }
    }

    @Override
    public final void onItemClicked(int itemId, View view) {
        boolean callbackEventNotNull = false;
        TimelineScoreEventViewModel threadLocalCallbackListener = null;
        Function0<Unit> threadGetPillClick = null;
        // Ids other than 1, 2 and 3 match no case and do nothing.
        switch(itemId) {
            case 1:
                threadLocalCallbackListener = this.mEvent;
                callbackEventNotNull = false;
                callbackEventNotNull = threadLocalCallbackListener != null;
                // A tap with no event, or with no lambda for that view, does nothing; the other
                // two cases behave the same way.
                if (callbackEventNotNull) {
                    threadGetPillClick = threadLocalCallbackListener.getRowClick();
                    boolean getRowClickNotNull = false;

                    getRowClickNotNull = threadGetPillClick != null;

                    if (getRowClickNotNull) {
                        threadGetPillClick.invoke();
                    }
                }
            break;
            case 2:
                threadLocalCallbackListener = this.mEvent;

                callbackEventNotNull = false;
                callbackEventNotNull = threadLocalCallbackListener != null;
                if (callbackEventNotNull) {
                    threadGetPillClick = threadLocalCallbackListener.getIconClick();
                    boolean getIconClickNotNull = false;

                    getIconClickNotNull = threadGetPillClick != null;

                    if (getIconClickNotNull) {
                        threadGetPillClick.invoke();
                    }
                }
            break;
            case 3:
                threadLocalCallbackListener = this.mEvent;

                callbackEventNotNull = false;
                callbackEventNotNull = threadLocalCallbackListener != null;
                if (callbackEventNotNull) {
                    threadGetPillClick = threadLocalCallbackListener.getPillClick();
                    boolean getPillClickNotNull = false;

                    getPillClickNotNull = threadGetPillClick != null;

                    if (getPillClickNotNull) {
                        threadGetPillClick.invoke();
                    }
                }
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
