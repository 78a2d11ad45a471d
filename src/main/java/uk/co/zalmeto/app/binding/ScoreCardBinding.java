/*
 * Fills a score upsell card from an UpsellViewModel: the header goes into the title as rich text,
 * the description and button label go in as plain text, and a button click runs the model's
 * dismiss action. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the object lock. It refreshes the text when
 * bit 0x1 or 0x2 is set and attaches the button listener only on 0x2.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;

public class ScoreCardBinding extends RowScoreUpsellContainerBinding implements ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card container and two guidelines are found by resource id at slots 4 to 6; the
        // other four views come from binding tags, and the 7 passed to mapBindings sizes the
        // shared array.
        sViewsWithIds.put(R.id.cardViewContainer, 4);
        sViewsWithIds.put(R.id.guideLeft, 5);
        sViewsWithIds.put(R.id.guideRight, 6);
    }
    // listeners
    private final View.OnClickListener callback;

    public ScoreCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ScoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (FrameLayout) bindings[0]
            , (Button) bindings[3]
            );
        this.title.setTag(null);
        this.description.setTag(null);
        this.container.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickListener(this, 1);
        // This is called after callback is built, because the 0x2 pass it queues is what attaches
        // callback to the button.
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
        // Only variable id 97 is accepted; any other id returns false without touching the model.
        if (97 == variableId) {
            setUpsell((UpsellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpsell(UpsellViewModel Upsell) {
        // The model is stored before bit 0x1 is set, so the queued rebind reads it; a null model
        // later clears all three texts.
        this.mUpsell = Upsell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps a setter that runs mid-pass from
        // losing its bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title2 = null;
        UpsellViewModel upsell = this.mUpsell;

        SpannedText header = null;
        java.lang.String description = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (upsell != null) {
                    // read upsell.getHeader()
                    header = upsell.getHeader();
                    // read upsell.getDescription()
                    description = upsell.getDescription();
                    // read upsell.getButtonText()
                    title2 = upsell.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            SpanRenderer.setRichText(this.title, header);
            TextViewBindingAdapter.setText(this.description, description);
            // The button label comes from getButtonText.
            TextViewBindingAdapter.setText(this.button, title2);
        }
        // For example, setUpsell alone leaves 0x1, so 0x1 & 0x3 refreshes the texts while 0x1 &
        // 0x2 is 0 and the listener stays as attached before.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(callback);
        }
    }
    // Listeners
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // upsell != null
        boolean upsellJavaLangObjectNull = false;
        // upsell.getDismissAction() != null
        boolean upsellGetDismissActionJavaLangObjectNull = false;
        // upsell.getDismissAction()
        Function0<Unit> upsellGetDismissAction = null;
        // upsell
        UpsellViewModel upsell = this.mUpsell;



        // sourceId is ignored because only one callback exists. The click does nothing when no
        // model is set or the model returns no dismiss action. getDismissAction is read at click
        // time, so its current value is used.
        upsellJavaLangObjectNull = (upsell) != (null);
        if (upsellJavaLangObjectNull) {


            upsellGetDismissAction = upsell.getDismissAction();


            upsellGetDismissActionJavaLangObjectNull = (upsellGetDismissAction) != (null);
            if (upsellGetDismissActionJavaLangObjectNull) {


                upsellGetDismissAction.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upsell
        flag 1 (0x2L): null
    flag mapping end*/
}
