/*
 * Binds an alert card to an EventItem: the item's selected state sets the card's side margins, the
 * event's summary text fills the message, and the read state drives the divider's activated state.
 * Setting the alert marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the lock, then recomputes every alert-derived
 * value when either bit is set and writes them to the views. The card's click listener is attached
 * only on a full invalidate. A click passes the item's current event to the item's click handler
 * when both the item and the handler are present.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

public class EventCardBinding extends ViewAlertRowBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // alert_row__cta_arrow has no binding expression, but it is given slot 3 by id so
        // mapBindings can hand it to the superclass constructor.
        sViewsWithIds.put(R.id.alert_row__cta_arrow, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public EventCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: card 0, divider 1, message 2 and arrow 3, matching the casts passed
        // to super.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Only the three views found by tag are cleared; the arrow was found by id and keeps its
        // tag.
        this.card.setTag(null);
        this.message.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough for a full refresh, because the 0x3 mask below also
                // accepts it for all alert-derived views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setAlert((uk.co.zalmeto.app.ui.summary.items.EventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlert(@Nullable uk.co.zalmeto.app.ui.summary.items.EventItem Alert) {
        this.alert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.ui.summary.items.EventItem alert = this.alert;

        boolean alertSelected = false;
        uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType alertEventIsRead = null;
        boolean alertEventReadTypeREAD = false;
        boolean alertEventReadTypeREADComAndroidUtils1 = false;
        float rowLayoutMargin = 0.0f;
        java.lang.String alertEventSummaryText = null;
        uk.co.zalmeto.corvettesdk.summary.model.event.Event alertEvent = null;

        // With a null alert every derived value keeps its default: unselected, no event, no
        // summary text and a read flag of false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (alert != null) {
                    // read alert.selected
                    alertSelected = alert.isSelected();
                    // read alert.event
                    alertEvent = alert.getEvent();
                }

                // The selection state chooses the margin applied just after this block. For
                // example, a selected item gets screen_edge_margin on both sides, and an
                // unselected or null item gets unit_2. Both are read from the card's resources as
                // pixel dimensions.
                if((dirtyFlags & 0x3L) != 0) {
                        if(alertSelected) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }

                // same margin is applied to start and end
                rowLayoutMargin = alertSelected ? this.card.getResources().getDimension(R.dimen.screen_edge_margin) : this.card.getResources().getDimension(R.dimen.unit_2);
                // A null event leaves isRead null, which is not equal to READ, so the divider ends
                // up activated exactly as it does for an unread event.
                if (alertEvent != null) {
                    // read alert.event.isRead
                    alertEventIsRead = alertEvent.getIsRead();
                    // read alert.event.summaryText
                    alertEventSummaryText = alertEvent.getSummaryText();
                }

                // read (alert.event.isRead) == (EventReadType.READ)
                alertEventReadTypeREAD = (alertEventIsRead) == (uk.co.zalmeto.corvettesdk.summary.model.event.EventReadType.READ);
            if((dirtyFlags & 0x3L) != 0) {
                if(alertEventReadTypeREAD) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !((alert.event.isRead) == (EventReadType.READ))
                alertEventReadTypeREADComAndroidUtils1 = !alertEventReadTypeREAD;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            uk.co.zalmeto.app.utils.ViewBindings.setRightMargin(this.card, rowLayoutMargin);
            uk.co.zalmeto.app.utils.ViewBindings.setLeftMargin(this.card, rowLayoutMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, alertEventSummaryText);
            // View.setActivated exists only from API 11, so older platforms skip the read-state
            // indicator.
            if(getBuildSdkInt() >= 11) {
                this.divider.setActivated(alertEventReadTypeREADComAndroidUtils1);
            }
        }
        // The listener does not need reattaching when the alert changes, because the click reads
        // the alert when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void onItemClicked(int count, @Nullable android.view.View view) {

        // localize variables for thread safety
        uk.co.zalmeto.app.ui.summary.items.EventItem alert = this.alert;

        boolean alertJavaLangObjectNull = false;
        boolean alertItemClickHandlerJavaLangObjectNull = false;
        kotlin.jvm.functions.Function1<uk.co.zalmeto.corvettesdk.summary.model.event.Event, kotlin.Unit> alertItemClickHandler = null;

        // Either a null item or a null Kotlin handler makes the click do nothing. The event passed
        // is read from the item at click time.
        alertJavaLangObjectNull = (alert) != (null);
        if (alertJavaLangObjectNull) {
            alertItemClickHandler = alert.getItemClickHandler();
            alertItemClickHandlerJavaLangObjectNull = (alertItemClickHandler) != (null);
            if (alertItemClickHandlerJavaLangObjectNull) {
                alertItemClickHandler.invoke(alert.getEvent());
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
