/*
 * Binds one loan result row from a LoansResultsCallbacks model. The link and phone number fill two
 * text views, rich info text fills a detail view, and the call-enabled flag picks colors and
 * visibility. setModel or setVariable marks bit 0x1, invalidateAll marks 0x2, and executeBindings
 * reads and clears that mask under the lock before applying values. The action button sends clicks
 * through a ClickListener back into onItemClicked, which runs the model's continue callback.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.marketplace.results.model.LoansResultsCallbacks;

public class ModelItemBinding extends AbstractResultsBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;

    public ModelItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven view slots are mapped: index 0 is the root RelativeLayout, and indices 1 to 6 go
        // to the superclass fields in the order the super call lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ModelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; the cast throws ClassCastException if some other type
        // is passed under it.
        if (97 == variableId) {
            setModel((LoansResultsCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(LoansResultsCallbacks model) {
        this.mResultModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoansResultsCallbacks model = mResultModel;

        SpannedText infoText = null;
        String link = null;

        String phoneNumber = null;
        boolean isCallEnabled = false;

        int detailTextColor = 0;
        int contentBackgroundColor = 0;

        // Either a model change (0x1) or a full rebind (0x2) forces the model to be read again.
        // For example, a mask of 0x2 alone still reads and applies the current model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, every value keeps its default: the texts are null and
                // isCallEnabled is false. That picks the dark_blue background and white detail
                // text, and passes false to ViewBindings.setVisible for rootLayout.
                if (model != null) {
                    // read model.infoText
                    infoText = model.getInfoText();
                    // read model.phoneNumber
                    phoneNumber = model.getPhoneNumber();
                    // read model.link
                    link = model.getLink();
                    // read model.isCallEnabled
                    isCallEnabled = model.isCallEnabled();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(isCallEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read isCallEnabled ? ice_blue : dark_blue
                contentBackgroundColor = ViewDataBinding.getColorFromResource(contentLayout, isCallEnabled ? R.color.ice_blue : R.color.dark_blue);
                // read isCallEnabled ? davy_grey : white
                detailTextColor = ViewDataBinding.getColorFromResource(detailText, isCallEnabled ? R.color.davy_grey : R.color.white);
            }
        // Texts, visibility, detail color and background are applied together on a model change or
        // a full rebind. setTextColor runs before setRichText, and the color is turned into a
        // drawable for the background. Enabled rows get ice_blue behind davy_grey text; disabled
        // rows get dark_blue behind white text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, link);
            ViewBindings.setVisible(this.rootLayout, isCallEnabled);
            TextViewBindingAdapter.setText(this.subtitleText, phoneNumber);
            this.detailText.setTextColor(detailTextColor);
            SpanRenderer.setRichText(this.detailText, infoText);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBackgroundColor));
        }
        // The click listener is built once with source id 1 and never changes, so it is attached
        // only on a full rebind, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }
    /**
     * Reads mResultModel at click time rather than the last bound value, so a model that is set
     * but not yet rebound already handles clicks. sourceId is not checked, because only one
     * listener exists. Nothing happens when the model or its onContinue function is null.
     */
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.onContinue
        Function0<Unit> modelOnContinue = null;
        // model
        LoansResultsCallbacks model = mResultModel;
        // model.onContinue != null
        boolean modelOnContinueJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            modelOnContinue = model.getOnContinue();

            modelOnContinueJavaLangObjectNull = (modelOnContinue) != (null);
            if (modelOnContinueJavaLangObjectNull) {

                modelOnContinue.invoke();
            }
        }
    }
    /* dirty flag mapping
        0x1L: model
        0x2L: full rebind
        0x4L, 0x10L: call disabled
        0x8L, 0x20L: call enabled
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
