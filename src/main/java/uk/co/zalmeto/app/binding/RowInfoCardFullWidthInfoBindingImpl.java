/*
 * Binds a FullWidthInfoItem whose info pair supplies a title and a subtitle. setRow sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2, and executeBindings snapshots and clears the flags. It then
 * derives four things from the row: the inner layout's top padding from isFirstInSection, the two
 * texts from the pair, and both the title's visibility and the subtitle's top margin from whether
 * the title is empty. All values are computed first and applied to the views together in the last
 * block.
 */
package uk.co.zalmeto.app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.FullWidthInfoItem;

/**
 * Full-width info row. It binds a title and subtitle pair, hides an empty title and adjusts the
 * spacing for the first row in a section.
 */
public class RowInfoCardFullWidthInfoBindingImpl extends RowInfoCardFullWidthInfoBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final RelativeLayout relativeLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 0x2 before any pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowInfoCardFullWidthInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Four slots: the frame at 0, the relative layout at 1, the title at 2 and the subtitle at
        // 3.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 4, sIncludes, sViewsWithIds));
    }

    private RowInfoCardFullWidthInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0
                // views
                , (TextView) bindings[2], (TextView) bindings[3]);
        // The root frame and the inner relative layout are kept here. The top padding goes on the
        // relative layout, not on the root.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(v);
        // Sets 0x2 so the first pass runs before any row is set. With no row, that pass binds null
        // texts, hides the title and uses the one-unit spacing of a non-first row.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setRow that arrives mid-pass keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The row is not observable, so views change only when setRow is called or the binding is
        // invalidated.
        FullWidthInfoItem postValueRow = this.row;
        float viewRowIsListHeadTextViewTitleGetResourcesGetDimensionDimenUnit = 0;
        int textViewTitleVisibility = 0;
        float subtitleViewLayoutTopMargin = 0;
        boolean rowIsListHead = false;
        java.lang.String columnCoercedTitle = null;
        boolean titleTitleIsEmpty = false;
        java.lang.String columnCoercedSubtitle = null;
        kotlin.Pair<java.lang.String, java.lang.String> postValueRowInfo = null;


        // 0x3 covers setRow (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // A null row leaves rowIsListHead false, so it gets the same one-unit padding as a
            // later row.
            if (postValueRow != null) {
                // read row.isFirstInSection
                rowIsListHead = postValueRow.isFirstInSection();
                // read row.info
                postValueRowInfo = postValueRow.getInfo();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (rowIsListHead) {
                    // The bits 0x4 to 0x80 are only set on the local copy and no other code reads
                    // them, so they do not change which views update.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read row.isFirstInSection ? @dimen/unit_zero : @dimen/unit
            viewRowIsListHeadTextViewTitleGetResourcesGetDimensionDimenUnit = rowIsListHead
                    ? RowInfoCardFullWidthInfoBindingImpl.this.relativeLayout.getResources().getDimension(R.dimen.unit_zero)
                    : RowInfoCardFullWidthInfoBindingImpl.this.relativeLayout.getResources().getDimension(R.dimen.unit);


            // With a null row or null info, both texts are bound as null. The empty title check
            // then hides the title and gives the subtitle no top margin.
            if (postValueRowInfo != null) {
                // read row.info first
                columnCoercedTitle = postValueRowInfo.getFirst();
                // read row.info second
                columnCoercedSubtitle = postValueRowInfo.getSecond();
            }


            // read android.text.TextUtils.isEmpty(row.info first)
            titleTitleIsEmpty = TextUtils.isEmpty(columnCoercedTitle);
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleTitleIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // read android.text.TextUtils.isEmpty(row.info first) ? @dimen/unit_zero : @dimen/unit_half
            subtitleViewLayoutTopMargin = titleTitleIsEmpty
                    ? RowInfoCardFullWidthInfoBindingImpl.this.subtitleText.getResources().getDimension(R.dimen.unit_zero)
                    : RowInfoCardFullWidthInfoBindingImpl.this.subtitleText.getResources().getDimension(R.dimen.unit_half);


            // The title is hidden only when it is empty. Otherwise the default of 0 is
            // View.VISIBLE, so a title hidden earlier, for example in a reused row, is shown
            // again.
            if (titleTitleIsEmpty) {
                textViewTitleVisibility = View.GONE;
            }
        }
        // Example: a first row with info ("A", "B") gets padding unit_zero, a visible title and a
        // unit_half subtitle margin. A later row with info ("", "B") gets padding unit, a GONE
        // title and a zero subtitle margin.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first row in a section has zero top spacing; every later row has one unit.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.relativeLayout, viewRowIsListHeadTextViewTitleGetResourcesGetDimensionDimenUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, columnCoercedTitle);
            this.titleText.setVisibility(textViewTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, columnCoercedSubtitle);
            // getDimension returns a pixel value as a float, and that value is passed unchanged to
            // ViewBindings.setTopMargin.
            ViewBindings.setTopMargin(this.subtitleText, subtitleViewLayoutTopMargin);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 70 is the only variable id this layout accepts.
        if (70 == variableId) {
            setRow((FullWidthInfoItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRow(FullWidthInfoItem Row) {
        // Storing the row does not change the views by itself. Bit 0x1 and the requested rebind
        // apply it on the next executeBindings pass.
        this.row = Row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 70 that setVariable accepts.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
}
