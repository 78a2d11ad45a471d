/*
 * Paints a row's background from a FlagItem card model: white when the item's flag is true, and
 * list_bg_grey otherwise. Setting the model through setVariable or setCardModel sets bit 0x1 and
 * asks for a rebind, and invalidateAll sets 0x2. executeBindings then takes and clears the flags
 * under the lock, reads the flag and applies the colour as the background drawable.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.intellectsoft.experian.R;

public class ColoredRowBinding extends InfoCardTopRowBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed, because the single slot holds the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ColoredRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ColoredRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 70 is the id setCardModel notifies; any other id leaves the model unchanged and
        // returns false.
        if (70 == variableId) {
            setCardModel((uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.FlagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(@Nullable uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.FlagItem Item) {
        // The model is never registered for change events, and onFieldChange always returns false,
        // so changes inside the FlagItem reach the view only after another setCardModel call or an
        // invalidateAll.
        this.mCardModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
            // Copying and zeroing under the lock means a setter running during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.FlagItem cardModel = this.mCardModel;
        int viewGreyInt = 0;
        boolean cardModelFlag = false;

        // Mask 0x3 covers both a new model (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the flag false, so the row gets list_bg_grey.
                if (cardModel != null) {
                    // read item.flag
                    cardModelFlag = cardModel.getFlag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardModelFlag) {
                        // These bits are set only on the local copy, and nothing below reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read item.flag ? @color/white : @color/list_bg_grey
            viewGreyInt = ((cardModelFlag) ? (getColorFromResource(rootLayout, R.color.white)) : (getColorFromResource(rootLayout, R.color.list_bg_grey)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // convertColorToDrawable wraps the colour int in a ColorDrawable. When getFlag() is
            // true the row turns white; when it is false, or there is no model, the row turns
            // list_bg_grey.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewGreyInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.flag ? @color/white : @color/list_bg_grey
        flag 3 (0x8L): item.flag ? @color/white : @color/list_bg_grey
    flag mapping end*/
}
