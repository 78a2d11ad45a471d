/*
 * Keeps a group card in step with an AccountGrouping. setGroup sets bit 0x1 and invalidateAll sets
 * 0x2, and both ask for a rebind. executeBindings snapshots and clears the bits, reads every group
 * value once, and derives the visibility tests from lengths, the list size and the icon id. It
 * then applies texts and visibility together.
 */
package uk.co.zalmeto.app.binding;

/**
 * Binds one AccountGrouping onto a card layout. Dirty bit 0x1 marks the group variable, 0x2 a full
 * rebind; 0x4 and 0x8 are only set locally while binding and record which branch the icon test
 * took.
 */
public class CreditReportAccountGroupBindingImpl extends CreditReportAccountGroupBinding {
    /**
     * There are no included layouts, so mapBindings resolves nothing nested.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones so the first hasPendingBindings call reports work before invalidateAll
     * has run.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root card is kept only so its tag can be cleared; no value is bound to it.
     */
    private final androidx.cardview.widget.CardView mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array that mapBindings fills; they must match the
        // casts passed to the super constructor below.
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cra_group_title_barrier, 6);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cra_group_title_divider, 7);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.cra_group_item_holder, 8);
    }

    public CreditReportAccountGroupBindingImpl(@androidx.annotation.NonNull()
                                    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull()
                                            android.view.View root) {
        // 9 is the slot count, one above the highest index used (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CreditReportAccountGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 0 observed fields. Slots 1 to 5 are the bound views found by their layout tags, 6 to 8
        // come from sViewsWithIds, and slot 0 is the root.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.view.View) bindings[7]
        );
        this.mStatusIcon.setTag(null);
        this.mNameText.setTag(null);
        this.mCountText.setTag(null);
        this.mBalanceText.setTag(null);
        this.mDateText.setTag(null);
        // Slot 0 holds the root card, which the base constructor does not take.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first bind, so the views reflect a null group until setGroup is called.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x2 alone already selects every bind branch
            // through the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Nothing here is observable, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable()
            java.lang.Object variable) {
        boolean variableSet = true;
        // 41 is the id of the group variable; any other id is refused so that the caller can try
        // another binding.
        if (41 == variableId) {
            // A value of another type throws ClassCastException at this cast; null passes and
            // clears the card on the next pass.
            setGroup((uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGrouping) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroup(@androidx.annotation.Nullable()
                                 uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGrouping Group) {
        // The field is written before the bit is set under the lock, so the pass that sees the bit
        // reads this group.
        this.mGroup = Group;
        synchronized (this) {
            // Sets the bit under the lock before asking for a rebind, so a bind already in
            // progress cannot clear it without seeing the new group.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 41 changed.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags together, so changes that arrive during the bind set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same group, even if
        // setGroup runs meanwhile.
        uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGrouping group = mGroup;
        int groupSubtitleLength = 0;
        java.lang.String groupSubtitle = null;
        java.lang.String groupSubtitleAmount = null;
        int groupSubtitleAmountLength = 0;
        int groupAccountsSize = 0;
        int uiAndroidGetColorAndroidRIdTransparentMStatusIconAndroidGetColorAndroidRIdTransparent = 0;
        boolean groupSubtitleLengthInt0 = false;
        boolean groupAccountsSizeInt0 = false;
        boolean groupSubtitleAmountLengthInt0 = false;
        int groupIconResId = 0;
        java.lang.String groupNoAccountsMessage = null;
        boolean groupIconResIdInt_1 = false;
        java.lang.String groupTitle = null;
        java.util.List<uk.co.zalmeto.app.vertical.creditreport.accountsummary.AccountGroupItem> groupAccounts = null;

        // Both setGroup (0x1) and invalidateAll (0x2) take this path, so any pending change
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null group leaves every value at its default: empty texts, a zero count and an
            // icon id of 0.
            if (group != null) {
                // read group.subtitle
                groupSubtitle = group.getSubtitle();
                // read group.subtitleAmount
                groupSubtitleAmount = group.getSubtitleAmount();
                // read group.iconResId
                groupIconResId = group.getIconResId();
                // read group.title
                groupTitle = group.getTitle();
                // read group.noAccountsMessage
                groupNoAccountsMessage = group.getNoAccountsMessage();
                // read group.accounts
                groupAccounts = group.getAccounts();
            }


            // read group.iconResId > -1
            groupIconResIdInt_1 = (groupIconResId) > (-1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (groupIconResIdInt_1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // The null checks keep the lengths at 0. For example, a subtitle of "" or null hides
            // its view, while "3 accounts" has length 10 and shows it.
            if ((groupSubtitle) != (null)) {
                // read group.subtitle.length()
                groupSubtitleLength = groupSubtitle.length();
            }
            if ((groupSubtitleAmount) != (null)) {
                // read group.subtitleAmount.length()
                groupSubtitleAmountLength = groupSubtitleAmount.length();
            }
            // A null list leaves the size at 0, so it counts as empty in the test below.
            if ((groupAccounts) != (null)) {
                // read group.accounts.size()
                groupAccountsSize = groupAccounts.size();
            }


            // read group.subtitle.length() > 0
            groupSubtitleLengthInt0 = (groupSubtitleLength) > (0);
            // read (group.accounts)?.size() == 0
            groupAccountsSizeInt0 = (groupAccountsSize) == (0);
            // read group.subtitleAmount.length() > 0
            groupSubtitleAmountLengthInt0 = (groupSubtitleAmountLength) > (0);
        }
        // With no icon, a transparent colour value goes to the image setter in place of a resource
        // id.
        if ((dirtyFlags & 0x3L) != 0) {
            // read group.iconResId > -1 ? group.iconResId : transparent colour
            uiAndroidGetColorAndroidRIdTransparentMStatusIconAndroidGetColorAndroidRIdTransparent = groupIconResIdInt_1 ? groupIconResId : getColorFromResource(this.mStatusIcon, android.R.color.transparent);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon shows only when iconResId is 0 or more, so -1 hides it. A null group keeps
            // the default 0, which passes the test and leaves the icon visible.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mStatusIcon, groupIconResIdInt_1);
            uk.co.zalmeto.app.utils.ViewBindings.setImageResourceIfValid(this.mStatusIcon, uiAndroidGetColorAndroidRIdTransparentMStatusIconAndroidGetColorAndroidRIdTransparent);
            // The no-accounts message is always set but is shown only at size 0; a group with two
            // accounts keeps it hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, groupNoAccountsMessage);
            // The no-accounts message shows when accounts is null or empty, since a null list is
            // counted as size 0.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mNameText, groupAccountsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCountText, groupSubtitle);
            // Subtitle and amount each hide when null or empty.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mCountText, groupSubtitleLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBalanceText, groupSubtitleAmount);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.mBalanceText, groupSubtitleAmountLengthInt0);
            // This text has no visibility rule, so the view stays visible even when the value is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, groupTitle);
        }
    }

}
