/*
 * Binds one row of a sectioned list. A title string fills the title view, and a SectionStyle sets
 * the row's background, top and bottom margins and divider visibility. A MorePresenter and an
 * ItemPosition are used only for clicks. Each setter sets its own dirty bit (title 0x1, model 0x2,
 * item 0x4, style 0x8) and requests a rebind, while invalidateAll sets 0x10. executeBindings takes
 * and clears the flags, then updates only the views whose inputs changed. Style views update on
 * 0x8 or 0x10, the title on 0x1 or 0x10, and the click listener on 0x10 alone.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

public class MoreSectionBinding extends RowMoreSectionBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // disclosure_arrow is placed in slot 4 by id so it can be passed to the superclass
        // constructor; nothing here binds a value to it.
        sViewsWithIds.put(R.id.disclosure_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mSectionRoot;
    @NonNull
    private final android.widget.RelativeLayout mRowContainer;
    @NonNull
    private final android.view.View mDivider;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MoreSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: section root 0, row container 1, divider 2, title 3 and arrow 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MoreSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mSectionRoot = (android.widget.RelativeLayout) bindings[0];
        this.mSectionRoot.setTag(null);
        this.mRowContainer = (android.widget.RelativeLayout) bindings[1];
        this.mRowContainer.setTag(null);
        this.mDivider = (android.view.View) bindings[2];
        this.mDivider.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so the first bind after
                // construction writes all views.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false, which tells callers the variable does not belong to this
        // layout.
        if (53 == variableId) {
            setSectionTitle((String) variable);
        }
        else if (66 == variableId) {
            setSectionModel((uk.co.zalmeto.app.vertical.more.MorePresenter) variable);
        }
        else if (50 == variableId) {
            setSectionItem((uk.co.zalmeto.app.vertical.more.ItemPosition) variable);
        }
        else if (54 == variableId) {
            setSectionAction((uk.co.zalmeto.app.vertical.more.SectionAdapter.SectionStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionItem(@Nullable uk.co.zalmeto.app.vertical.more.ItemPosition SectionItem) {
        this.sectionItem = SectionItem;
        synchronized(this) {
            // executeBindings never tests the item bit 0x4 or the model bit 0x2; those values are
            // read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSectionTitle(@Nullable String SectionTitle) {
        this.sectionTitle = SectionTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setSectionAction(@Nullable uk.co.zalmeto.app.vertical.more.SectionAdapter.SectionStyle SectionAction) {
        this.sectionAction = SectionAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setSectionModel(@Nullable uk.co.zalmeto.app.vertical.more.MorePresenter SectionModel) {
        this.sectionModel = SectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionTitle = this.sectionTitle;
        uk.co.zalmeto.app.vertical.more.SectionAdapter.SectionStyle sectionAction = this.sectionAction;

        boolean sectionActionBottomMargin = false;
        boolean sectionActionTopMargin = false;
        boolean sectionActionDivider = false;
        float rowMarginBottom = 0.0f;
        android.graphics.drawable.Drawable sectionActionBackground = null;
        float rowMarginTop = 0.0f;

        // The 0x18 mask means the style changed (0x8) or there was a full invalidate (0x10). With
        // a null style the background is null, both margins fall to more_section_no_margin, and
        // setVisible receives false for the divider.
        if ((dirtyFlags & 0x18L) != 0) {
                if (sectionAction != null) {
                    // The bottom-margin switch is read from separatorTop, the divider switch from
                    // separatorBottom, and the top-margin switch from roundedTop.
                    sectionActionBottomMargin = sectionAction.separatorTop;
                    sectionActionDivider = sectionAction.separatorBottom;
                    sectionActionBackground = sectionAction.background;
                    sectionActionTopMargin = sectionAction.roundedTop;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(sectionActionBottomMargin) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(sectionActionTopMargin) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // For example, a style with separatorTop true and roundedTop false gives a bottom
                // margin of more_section_margin_bottom and a top margin of more_section_no_margin.
                // Both are read as pixel dimensions from the row container's resources.
                rowMarginBottom = sectionActionBottomMargin ? mRowContainer.getResources().getDimension(R.dimen.more_section_margin_bottom) : mRowContainer.getResources().getDimension(R.dimen.more_section_no_margin);
                rowMarginTop = sectionActionTopMargin ? mRowContainer.getResources().getDimension(R.dimen.more_section_margin_top) : mRowContainer.getResources().getDimension(R.dimen.more_section_no_margin);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRowContainer, sectionActionBackground);
            uk.co.zalmeto.app.utils.ViewBindings.setBottomMargin(this.mRowContainer, rowMarginBottom);
            uk.co.zalmeto.app.utils.ViewBindings.setTopMargin(this.mRowContainer, rowMarginTop);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mDivider, sectionActionDivider);
        }
        // The listener is attached once per full invalidate, because the click path reads the
        // presenter and the item when it runs.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRowContainer.setOnClickListener(mClickCallback);
        }
        // The 0x11 mask means the title changed or there was a full invalidate.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, sectionTitle);
        }
    }

    @Override
    public final void onItemClicked(int count, @Nullable android.view.View view) {

        // localize variables for thread safety
        uk.co.zalmeto.app.vertical.more.MorePresenter sectionModel = this.sectionModel;
        uk.co.zalmeto.app.vertical.more.ItemPosition sectionItem = this.sectionItem;

        boolean sectionModelJavaLangObjectNull = false;

        // Only a null presenter stops the call; a null item is still passed to onItemClick.
        sectionModelJavaLangObjectNull = (sectionModel) != (null);
        if (sectionModelJavaLangObjectNull) {
            sectionModel.onItemClick(sectionItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
