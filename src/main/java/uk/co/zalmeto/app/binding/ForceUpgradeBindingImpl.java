/*
 * Fills a forced-upgrade screen from a ForceUpgradeInfo and sends the action button's clicks to a
 * ForceUpgradeActivity. setActivity and setUpgradeInfo each store their object, set bit 0x1 or
 * 0x2, and ask for a rebind. executeBindings then copies the header, footer, button label and
 * button visibility into the views, and a full rebind (bit 0x4) attaches the click listener.
 * Nothing is observed, so a ForceUpgradeInfo that changes after being set shows up only when it is
 * set again or invalidateAll runs.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeActivity;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeInfo;
import uk.co.zalmeto.app.views.AppToolbar;

public class ForceUpgradeBindingImpl extends ForceUpgradeBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views are found by id at slots 4 to 7. Slots 0 to 3 are the tagged root, title,
        // message and action button, so mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.actionBarTitle, 5);
        sViewsWithIds.put(R.id.force_upgrade_container, 6);
        sViewsWithIds.put(R.id.buttonsContainer, 7);
    }

    /**
     * Bits: 0x1 activity set, 0x2 upgrade info set, 0x4 full rebind. The initial all-ones value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout container;

    private final View.OnClickListener upgradeClickListener;

    public ForceUpgradeBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForceUpgradeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (AppToolbar) bindings[4]
                , (Button) bindings[3]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created once with source id 1. It is attached to the button only in the 0x4 branch of
        // executeBindings.
        this.upgradeClickListener = new ClickListener(this, 1);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The activity is read at click time, so setting it needs no view update. With no activity
        // set, the click does nothing.
        if (mActivity != null) {
            mActivity.startUpgrade();
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 97 are accepted. The casts throw ClassCastException if a value of a different
        // type arrives under them.
        if (1 == variableId) {
            setActivity((ForceUpgradeActivity) variable);
        }
        else if (97 == variableId) {
            setUpgradeInfo((ForceUpgradeInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable ForceUpgradeActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 lies outside the 0x6 mask, so setting only the activity schedules a pass
            // that changes no view content.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUpgradeInfo(@Nullable ForceUpgradeInfo UpgradeInfo) {
        this.mUpgradeInfo = UpgradeInfo;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass is picked
            // up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String upgradeInfoFooter = null;
        int upgradeInfoShowUpgradeButtonViewGONEViewVISIBLE = 0;
        java.lang.String upgradeInfoHeader = null;
        boolean upgradeInfoShowUpgradeButton = false;
        java.lang.String upgradeInfoUpgradeButtonLabel = null;
        uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeInfo upgradeInfo = this.mUpgradeInfo;

        // Example: after setUpgradeInfo alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
        // four values are read. With a null info they stay null and false.
        if ((dirtyFlags & 0x6L) != 0) {


            if (upgradeInfo != null) {
                // read upgradeInfo.footer
                upgradeInfoFooter = upgradeInfo.getFooter();
                // read upgradeInfo.header
                upgradeInfoHeader = upgradeInfo.getHeader();
                // read upgradeInfo.showUpgradeButton
                upgradeInfoShowUpgradeButton = upgradeInfo.getShowUpgradeButton();
                // read upgradeInfo.upgradeButtonLabel
                upgradeInfoUpgradeButtonLabel = upgradeInfo.getUpgradeButtonLabel();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (upgradeInfoShowUpgradeButton) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read upgradeInfo.showUpgradeButton ? View.VISIBLE : View.GONE
            upgradeInfoShowUpgradeButtonViewGONEViewVISIBLE = ((upgradeInfoShowUpgradeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When no info is set, null is passed for all three texts.
            TextViewBindingAdapter.setText(this.messageText, upgradeInfoFooter);
            TextViewBindingAdapter.setText(this.titleText, upgradeInfoHeader);
            TextViewBindingAdapter.setText(this.actionButton, upgradeInfoUpgradeButtonLabel);
            this.actionButton.setVisibility(upgradeInfoShowUpgradeButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The constructor's invalidateAll sets 0x4, so the first pass always includes this
            // step.
            this.actionButton.setOnClickListener(upgradeClickListener);
        }
    }
}
