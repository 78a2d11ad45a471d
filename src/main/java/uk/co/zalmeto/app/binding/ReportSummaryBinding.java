/*
 * Fills an info row of four text views from an InfoItem. The first pair goes into title and
 * subtitle, and the second pair into value and hint; value and hint are shown only when the item
 * reports its second pair as visible. The row's top padding comes from a dimension resource chosen
 * by whether the item is first in its section. setInfo marks bit 0x1 and invalidateAll marks bit
 * 0x2, and executeBindings applies every view update when either bit is set.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class ReportSummaryBinding extends RowInfoCardInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;

    public ReportSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 6 slots: 0 is the frame root, 1 the constraint layout and 2 to 5 the text views; no
        // views are mapped without a binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReportSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        this.subtitle.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 70 is the only one accepted; a value of another type fails the cast.
        if (70 == variableId) {
            setInfo((uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.InfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.InfoItem Info) {
        // The item is not registered as an observable, so changes made inside it after setInfo
        // show only after the next setInfo or invalidateAll.
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String infoPair2Second = null;
        kotlin.Pair<java.lang.String,java.lang.String> info1 = null;
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.InfoItem info = this.info;
        boolean infoPairTwoVisible = false;
        java.lang.String infoPair1Second = null;
        java.lang.String infoPair1First = null;
        boolean infoIsFirstInSection = false;
        float topSpacing = 0f;
        java.lang.String infoPair2First = null;
        kotlin.Pair<java.lang.String,java.lang.String> info2 = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every value at its default: null texts, a hidden second pair,
                // and isFirstInSection false, which selects R.dimen.unit as the padding.
                if (info != null) {
                    // read info.isFirstInSection()
                    infoIsFirstInSection = info.isFirstInSection();
                    // read info.info1
                    info1 = info.getInfo1();
                    // read info.info2
                    info2 = info.getInfo2();
                    // read info.getPairTwoVisible()
                    infoPairTwoVisible = info.getPairTwoVisible();
                }
            // Bits 0x4 and 0x8 are set only in the local copy and are never tested afterwards, so
            // they do not change which views update.
            if((dirtyFlags & 0x3L) != 0) {
                if(infoIsFirstInSection) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // no top spacing for the first row of a section
                topSpacing = this.constraintRoot.getResources().getDimension(infoIsFirstInSection ? R.dimen.unit_zero : R.dimen.unit);
            // A null pair leaves both of its strings null, which clears the matching text views.
            if (info1 != null) {
                // read info1.getFirst()
                infoPair1First = info1.getFirst();
                // read info1.getSecond()
                infoPair1Second = info1.getSecond();
            }
            if (info2 != null) {
                // read info2.getSecond()
                infoPair2Second = info2.getSecond();
                // read info2.getFirst()
                infoPair2First = info2.getFirst();
            }
        }
        // Example: with info1 = ("A", "B"), info2 null and pairTwoVisible false, title shows A and
        // subtitle shows B, while value and hint get null text and are hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns pixels as a float, which setPaddingTop applies to the inner
            // constraint layout, not to the frame root.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.constraintRoot, topSpacing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoPair1First);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, infoPair2First);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.value, infoPairTwoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, infoPair1Second);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hint, infoPair2Second);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.hint, infoPairTwoVisible);
        }
    }
}
