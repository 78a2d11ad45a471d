/*
 * Binds a PageItem to an expandable card of search details. Eleven text views show the item's
 * strings, and a button shows either show-more or show-less text. The item's expanded
 * ObservableField is observed in local slot 0, so a change to it sets bit 0x1; the next pass then
 * updates only the button text. Replacing the item (0x2) or a full rebind (0x4) rewrites every
 * text view as well. Button clicks reach onItemClicked through a ClickListener, which calls
 * toggleExpanded on the current item.
 */
package uk.co.zalmeto.app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.creditreport.recentsearches.model.PageItem;

public class CreditReportDetailsBinding extends ViewCreditReportRecentSearchItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by their id rather than by a binding tag, each mapped to its slot (13 to 22)
     * in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crrs_application_type_label, 13);
        sViewsWithIds.put(R.id.crrs_search_details_container, 14);
        sViewsWithIds.put(R.id.crrs_fields_center_guideline, 15);
        sViewsWithIds.put(R.id.crrs_field_label_name, 16);
        sViewsWithIds.put(R.id.crrs_field_label_dob, 17);
        sViewsWithIds.put(R.id.crrs_field_label_address, 18);
        sViewsWithIds.put(R.id.crrs_field_label_time_at_address, 19);
        sViewsWithIds.put(R.id.crrs_field_label_entryno, 20);
        sViewsWithIds.put(R.id.crrs_field_label_amount, 21);
        sViewsWithIds.put(R.id.crrs_field_label_term, 22);
    }
    @NonNull
    private final CardView cardView;
    @NonNull
    private final View.OnClickListener clickListener;

    private boolean onChangeExpanded(ObservableField<Boolean> expanded, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends from set, marks
        // bit 0x1. Returning true makes ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone still covers everything: executeBindings tests 0x7 to recompute the
            // toggle text, 0x6 to reload the item's strings and 0x4 to attach the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, checked under the same lock used by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // The item is read at click time, and the click is ignored when there is none. The
        // position argument is not consulted.
        final PageItem model = this.mSearchItem;
        final boolean modelJavaLangObjectNull = model != null;

        if (modelJavaLangObjectNull) {

            model.toggleExpanded();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers the item's expanded field
        // there.
        switch (localFieldId) {
            case 0 :
                return onChangeExpanded((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    // 0x1: expanded changed, 0x2: search item changed, 0x4: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshot and cleared together, so an expanded change that arrives
            // during this pass remains pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PageItem model = this.mSearchItem;
        // Any of 0x1, 0x2 or 0x4 makes the toggle text be recomputed.
        final long modelOrExpandedDirty = dirtyFlags & 0x7L;
        String modelEntryNumber;
        String modelAddress;
        String modelTerm;
        String toggleText;
        String modelLender;
        String modelDate;
        String modelSearchTitle;
        String modelTimeAtAddress;
        String modelDateOfBirth;
        String modelAmount;
        String modelName;
        String modelApplicationType;

        if (modelOrExpandedDirty != 0) {
            // The strings are fetched only when the item changed or a full rebind is due. For an
            // expanded-only change the flags are 0x1, and 0x1 & 0x6 = 0, so the strings stay null
            // and are not applied below.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                modelEntryNumber = model.getEntryNumber();
                modelLender = model.getProvider();
                modelAddress = model.getAddress();
                modelTerm = model.getTerm();
                modelDate = model.getDate();
                modelSearchTitle = model.getImpactCreditScore();
                modelTimeAtAddress = model.getLengthAtAddress();
                modelDateOfBirth = model.getDob();
                modelAmount = model.getAmount();
                modelName = model.getName();
                modelApplicationType = model.getApplicationType();
            } else {
                modelEntryNumber = null;
                modelLender = null;
                modelAddress = null;
                modelTerm = null;
                modelDate = null;
                modelSearchTitle = null;
                modelTimeAtAddress = null;
                modelDateOfBirth = null;
                modelAmount = null;
                modelName = null;
                modelApplicationType = null;
            }
            ObservableField<Boolean> expanded;
            if (model != null) {
                expanded = model.getExpanded();
            } else {
                expanded = null;
            }
            // Registration runs on every pass. It moves the slot-0 observer to the new item's
            // field when the item was replaced, and drops it when expanded is null.
            updateRegistration(0, expanded);
            // A null field or a null value unboxes to false, so the button then reads show_more.
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded != null ? expanded.get() : null);
            if (modelOrExpandedDirty != 0) {
                dirtyFlags |= expandedValue ? 0x10L : 0x8L;
            }
            Resources resources;
            int toggleTextRes;
            // For example, expanded true gives R.string.show_less and false gives show_more, both
            // loaded through the button's own resources.
            if (expandedValue) {
                resources = this.viewButton.getResources();
                toggleTextRes = R.string.show_less;
            } else {
                resources = this.viewButton.getResources();
                toggleTextRes = R.string.show_more;
            }
            toggleText = resources.getString(toggleTextRes);
        } else {
            modelAmount = null;
            modelTimeAtAddress = null;
            modelLender = null;
            modelDateOfBirth = null;
            modelApplicationType = null;
            modelEntryNumber = null;
            modelName = null;
            modelAddress = null;
            modelTerm = null;
            modelDate = null;
            modelSearchTitle = null;
            toggleText = null;
        }
        // Only an item change or a full rebind rewrites the eleven text views, each with the
        // getter value paired with it above.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, modelApplicationType);
            TextViewBindingAdapter.setText(this.subtitle, modelAddress);
            TextViewBindingAdapter.setText(this.dateLabel, modelAmount);
            TextViewBindingAdapter.setText(this.dateValue, modelDateOfBirth);
            TextViewBindingAdapter.setText(this.lenderLabel, modelEntryNumber);
            TextViewBindingAdapter.setText(this.lenderValue, modelName);
            TextViewBindingAdapter.setText(this.statusLabel, modelTerm);
            TextViewBindingAdapter.setText(this.statusValue, modelTimeAtAddress);
            TextViewBindingAdapter.setText(this.amountLabel, modelLender);
            TextViewBindingAdapter.setText(this.amountValue, modelDate);
            TextViewBindingAdapter.setText(this.footnote, modelSearchTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once per full rebind, not on item or expanded changes.
            this.viewButton.setOnClickListener(this.clickListener);
        }
        // The button text is set on every kind of change, including an expanded-only one.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.viewButton, toggleText);
        }
    }

    @Override
    public void setSearchItem(@Nullable PageItem model) {
        // The new item is stored before bit 0x2 is set, so the scheduled pass reads it and also
        // re-registers its expanded field.
        this.mSearchItem = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 53, the id passed to notifyPropertyChanged in setSearchItem, is accepted; any
        // other id returns false.
        boolean setVariableSet = true;
        switch (variableId)
        {
            case 53 :
                setSearchItem((PageItem) variable);
                break;
            default:
                setVariableSet = false;
        }
        return setVariableSet;
    }

    public CreditReportDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots. Slots 0 to 12 hold the views whose tags the private constructor
        // clears, and slots 13 to 22 are the id-mapped views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CreditReportDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves the single observable slot used for the expanded field.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (Guideline) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[1]
            , (Button) bindings[12]
        );
        // Clears the tags mapBindings used to locate these views, before the root is tagged with
        // this binding.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.dateLabel.setTag(null);
        this.dateValue.setTag(null);
        this.lenderLabel.setTag(null);
        this.lenderValue.setTag(null);
        this.statusLabel.setTag(null);
        this.statusValue.setTag(null);
        this.amountLabel.setTag(null);
        this.amountValue.setTag(null);
        this.footnote.setTag(null);
        this.viewButton.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, whose full rebind attaches it to
        // viewButton.
        this.clickListener = new ClickListener(this, 1);
        // Leaves the flags at 0x4 in place of the all-ones initial value.
        invalidateAll();
    }

}
