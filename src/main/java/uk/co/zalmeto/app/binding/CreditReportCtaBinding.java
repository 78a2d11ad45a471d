/*
 * Binds a report row with two buttons to an ActionRowBase.ViewOnlineRow model. The download button
 * calls the model's onClick, and the second button calls invokeViewOnline. No view content depends
 * on the model: on a full rebind (bit 0x2) the binding only attaches the two click listeners, and
 * each click reads the current model when it happens. Setting a model marks bit 0x1, which
 * executeBindings never tests, so a new model takes effect at the next click without any view
 * being touched.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public class CreditReportCtaBinding extends RowReportDownloadPdfBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final Button ctaButton;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private long dirtyFlags = -1;

    static {
        // Id-only views fill slots 3 to 6; slots 0 to 2 are the tagged root layout, download
        // button and CTA button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardview, 3);
        sViewsWithIds.put(R.id.crif_cta, 4);
        sViewsWithIds.put(R.id.crif_cta_label, 5);
        sViewsWithIds.put(R.id.viewOnlineNow, 6);
    }

    public CreditReportCtaBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreditReportCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: nothing inside the model is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (Button) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
        );
        // Tags used to find the views are cleared once the views are captured.
        this.downloadButton.setTag(null);
        this.downloadContainer.setTag(null);
        this.ctaButton = (Button) bindings[2];
        this.ctaButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which has no effect of its own in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg) {
        // Both branches null-check the model, so taps made before a model is set do nothing.
        switch (sourceId) {
            case 1: {
                ActionRowBase componentCallback = reportDownloadViewModel;
                boolean componentCallback_java_lang_Object_null = (componentCallback != null);
                if (componentCallback_java_lang_Object_null) {
                    componentCallback.onClick();
                }
                break;
            }
            case 2: {
                ActionRowBase.ViewOnlineRow reportDownloadViewModelCallbackViewModel = reportDownloadViewModel;
                boolean reportDownloadViewModelCallbackViewModel_java_lang_Object_Null = (reportDownloadViewModelCallbackViewModel != null);
                if (reportDownloadViewModelCallbackViewModel_java_lang_Object_Null) {

                    reportDownloadViewModelCallbackViewModel.invokeViewOnline();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 70 is the row model; any other id returns false.
        if (70 == variableId) {
            setReportDownloadViewModel((ActionRowBase.ViewOnlineRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReportDownloadViewModel(ActionRowBase.ViewOnlineRow item) {
        // Only the field is stored; since clicks read it when they happen, no view needs updating
        // for the new model to apply.
        this.reportDownloadViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        // Only a full rebind attaches the listeners. They are fixed objects that look up the model
        // on each click, so attaching them once is enough even when the model changes.
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            this.downloadButton.setOnClickListener(firstClickListener);
            this.ctaButton.setOnClickListener(secondClickListener);
        }
    }
}
