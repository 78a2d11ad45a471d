/*
 * Binds an account summary row layout to an ActiveAccountRow kept in the inherited summary field.
 * executeBindings reads every value from the row in one pass and then writes them to the views.
 * The icon is set from the icon type's ordinal and the description is shown as HTML text. Four
 * plain text fields and the button label are filled, and visibility is set for the highlight icon
 * and the two value rows, which are opposites driven by isEnabled. Three click listeners share
 * onItemClicked through source ids 1 to 3. Bit 0x1 marks a new row and bit 0x2 a full
 * invalidation.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.zalmeto.app.vertical.summary.SummaryBindingAdapters;

public class SummaryCardBinding extends CreditSummaryAccountBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout summaryRoot;
    @NonNull
    private final android.widget.RelativeLayout actionRoot;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.LinearLayout primaryRow;
    @NonNull
    private final android.widget.LinearLayout secondaryRow;
    @NonNull
    private final android.widget.Button actionButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public SummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All 12 slots are filled by position, since viewsWithIds is null and no view is looked up
        // by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private SummaryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        this.summaryRoot = (android.widget.RelativeLayout) bindings[0];
        this.summaryRoot.setTag(null);
        this.actionRoot = (android.widget.RelativeLayout) bindings[1];
        this.actionRoot.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[10];
        this.iconView.setTag(null);
        this.primaryRow = (android.widget.LinearLayout) bindings[11];
        this.primaryRow.setTag(null);
        this.secondaryRow = (android.widget.LinearLayout) bindings[8];
        this.secondaryRow.setTag(null);
        this.actionButton = (android.widget.Button) bindings[9];
        this.actionButton.setTag(null);
        this.balanceText.setTag(null);
        this.limitText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 2);
        mCallback9 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 3);
        mCallback7 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 masks, so a full invalidation rewrites every view and
                // also attaches the three listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 70 is the only accepted variable id; any other id returns false.
            if (70 == variableId) {
                setSummary((uk.co.zalmeto.app.vertical.summary.ActiveAccountRow) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable uk.co.zalmeto.app.vertical.summary.ActiveAccountRow summary) {
        this.summary = summary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.summary.ActiveAccountRow summary = this.summary;
        // These defaults stand when summary is null: every text is null, both flags are false and
        // the icon ordinal is 0.
        java.lang.String summarySecondaryTitle = null;
        int summaryIconTypeOrdinal = 0;
        java.lang.String summaryTitle = null;
        java.lang.String summarySecondaryValue = null;
        boolean summaryEnabled = false;
        uk.co.zalmeto.app.vertical.summary.IconType summaryIconType = null;
        java.lang.CharSequence summaryDescription = null;
        boolean summarySecondaryRowVisibleSummaryEnabledSumAndroidBooleanFalse = false;
        boolean summaryHighlighted = false;
        java.lang.String summaryPrimaryValue = null;
        java.lang.String summaryButtonText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (summary != null) {
                    // read summary.secondaryTitle
                    summarySecondaryTitle = summary.getSecondaryTitle();
                    // read summary.description
                    summaryDescription = summary.getDescription();
                    // read summary.title
                    summaryTitle = summary.getTitle();
                    // read summary.secondaryValue
                    summarySecondaryValue = summary.getSecondaryValue();
                    // read summary.isEnabled()
                    summaryEnabled = summary.isEnabled();
                    // read summary.isHighlighted()
                    summaryHighlighted = summary.isHighlighted();
                    // read summary.primaryValue
                    summaryPrimaryValue = summary.getPrimaryValue();
                    // read summary.buttonText
                    summaryButtonText = summary.getButtonText();
                    // read summary.iconType
                    summaryIconType = summary.getIconType();
                }


                // read !summary.isEnabled()
                summarySecondaryRowVisibleSummaryEnabledSumAndroidBooleanFalse = !summaryEnabled;
                // read summary.iconType.ordinal()
                summaryIconTypeOrdinal = ((summaryIconType) != null) ? ((summaryIconType).ordinal()) : (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setIcon receives the ordinal as an int, so reordering the IconType constants changes
            // the value it gets.
            SummaryBindingAdapters.setIcon(this.logoImage, summaryIconTypeOrdinal);
            SummaryBindingAdapters.setHtmlText(this.nameText, summaryDescription);
            // The highlight icon is visible only when isHighlighted is true.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.iconView, summaryHighlighted);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.primaryRow, summaryEnabled);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.secondaryRow, summarySecondaryRowVisibleSummaryEnabledSumAndroidBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, summaryButtonText);
            // The pairing is not by name: balanceText shows primaryValue, limitText
            // secondaryTitle, statusText secondaryValue and dateText title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, summaryPrimaryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, summarySecondaryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, summarySecondaryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, summaryTitle);
        }
        // Listeners are attached only on a full invalidation; each reads this.summary at tap time,
        // so a new row needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionRoot.setOnClickListener(mCallback7);
            this.secondaryRow.setOnClickListener(mCallback8);
            this.actionButton.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, @NonNull android.view.View callbackArg) {
        // summary
        uk.co.zalmeto.app.vertical.summary.BaseRow summary = this.summary;
        boolean summaryNotNull = false;
        summaryNotNull = (summary) != (null);


        switch(sourceId) {
            // Sources 2 and 3, the secondary row and the action button, both run
            // performButtonClick, so tapping either does the same thing.
            case 2: {
                if (summaryNotNull) {
                    summary.performButtonClick();
                }
                break;
            }
            case 3: {
                if (summaryNotNull) {
                    summary.performButtonClick();
                }
                break;
            }
            // Source 1 is the action root, the only view that runs performRowClick; other source
            // ids, or a null row, do nothing.
            case 1: {
                if (summaryNotNull) {
                    summary.performRowClick();
                }
                break;
            }
        }
    }
}
