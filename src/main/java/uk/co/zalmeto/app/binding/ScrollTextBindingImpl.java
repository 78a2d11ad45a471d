/*
 * Binds two strings to two text views inside a scrolling layout: the description as linked HTML in
 * titleText and the heading as plain text in bodyText. Each setter stores its string, sets a dirty
 * bit under the lock and asks for a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose bits are set. The constructor maps the views, clears their tags and
 * calls invalidateAll, so the first pass writes both views.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.intellectsoft.experian.R;

public class ScrollTextBindingImpl extends ScrollTextBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 3 holds the scroller; it is passed to the superclass but never bound here.
        sViewsWithIds.put(R.id.scroller, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScrollTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 matches indices 0 to 3 read in the private constructor, and there are
        // no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScrollTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because title and subtitle are plain strings with nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            );
        // Tags are cleared once the views are mapped, and setRootTag then links the root view to
        // this binding.
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, because the pass it schedules reads titleText
        // and bodyText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag and lies in both masks 0x5 and 0x6, so a full invalidate
                // rebinds both text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that exists before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 67 match the ids the setters pass to notifyPropertyChanged. Other ids store
        // nothing and return false, and a value that is not a String fails the cast.
        if (6 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setHeading((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable java.lang.String Title) {
        // The title is stored in the description field and feeds titleText as linked HTML.
        this.mDescription = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHeading(@Nullable java.lang.String Subtitle) {
        // The subtitle is stored in the heading field and goes to bodyText as plain text.
        this.mHeading = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass leaves
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.mDescription;
        java.lang.String heading = this.mHeading;

        // Example: after only setHeading the flags are 0x2, and 0x2 & 0x5 is 0, so titleText is
        // left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null description is passed straight to setLinkedHtml.
            uk.co.zalmeto.app.utils.HtmlLinksKt.setLinkedHtml(this.titleText, description);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, heading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
