/*
 * Fills a score-band tooltip from a ScoreBandTooltipViewModel. It writes the headline and
 * description, an approval range shown as two EligibilityTextViews between dividers, and three
 * included score_banding_bullet layouts, each an ImageTitleBinding with an icon and subtitle.
 * setPresenter sets bit 0x8 and invalidateAll sets bit 0x10; either bit makes executeBindings read
 * every presenter value and push it to the views and bullets. Bits 0x1, 0x2 and 0x4 are set when
 * one of the three observed bullet bindings reports a change through onFieldChange. The three
 * child bindings are invalidated, checked for pending work and executed along with this one, so
 * their updates run inside this binding's pass.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.marketplace.results.cards.banding_tooltips.ScoreBandTooltipViewModel;
import uk.co.zalmeto.app.views.EligibilityTextView;

public class EligibilityBandingBinding extends BandingTooltipsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has twelve binding slots. The three bullets are included under slot 7, the
        // bullets LinearLayout, and occupy slots 9, 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(7,
                new String[] { "score_banding_bullet", "score_banding_bullet", "score_banding_bullet" }, new int[] { 9, 10, 11 },
                new int[] { R.layout.score_banding_bullet, R.layout.score_banding_bullet, R.layout.score_banding_bullet });
        sViewsWithIds = null;
    }

    /**
     * Five bits are in use: 0x1 to 0x4 for the bullet bindings, 0x8 for the presenter and 0x10 for
     * full invalidation. The starting value of -1 marks all of them pending.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;
    private final TextView mScoreText;
    private final LinearLayout mBulletsLayout;

    public EligibilityBandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EligibilityBandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three local ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[8]
                , (View) bindings[4]
                , (View) bindings[6]
                , (EligibilityTextView) bindings[5]
                , (TextView) bindings[1]
                , (EligibilityTextView) bindings[3]
                , (ImageTitleBinding) bindings[11]
                , (ImageTitleBinding) bindings[10]
                , (ImageTitleBinding) bindings[9]
        );
        // Clearing the tags removes the markers that mapBindings relied on.
        this.descriptionText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.minApproval.setTag(null);
        this.headlineText.setTag(null);
        this.maxApproval.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mScoreText = (TextView) bindings[2];
        this.mScoreText.setTag(null);
        this.mBulletsLayout = (LinearLayout) bindings[7];
        this.mBulletsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tooltip is pending while this binding or any of its three bullets has work left; the
        // checks stop at the first pending one.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set. It falls inside the presenter mask 0x18, so every value is
            // rewritten, and it alone triggers the minApproval reset below.
            mDirtyFlags = 16L;
        }
        // The children are invalidated as well, so their own bindings run again when
        // executeBindingsOn reaches them.
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    private boolean onBulletOneChanged(ImageTitleBinding BulletOne, int fieldId) {
        // Field id 0 is the whole-object change in data binding, and only that marks this binding
        // dirty. Any other field change from the bullet returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBulletTwoChanged(ImageTitleBinding BulletTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBulletThreeChanged(ImageTitleBinding BulletThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the three observed bullet bindings. Each one sets its own bit,
        // and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onBulletOneChanged((ImageTitleBinding) object, fieldId);
            case 1 :
                return onBulletTwoChanged((ImageTitleBinding) object, fieldId);
            case 2 :
                return onBulletThreeChanged((ImageTitleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted, and its value is cast to ScoreBandTooltipViewModel.
        if (97 == variableId) {
            setPresenter((ScoreBandTooltipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(ScoreBandTooltipViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ScoreBandTooltipViewModel presenter = this.presenter;
        // Starts as null because the null-presenter branch never assigns it; safeUnbox then turns
        // it into 0.
        Integer secondaryEligibilityValue = null;
        String description = null;
        boolean showApproval;
        boolean showDescription;
        String iconText;
        Integer icon;
        int primaryEligibility;
        String headline;
        String secondText;
        int secondaryEligibility;
        boolean guaranteedRate;
        String title;
        Integer secondIcon;
        String thirdText;
        Integer thirdIcon;

        // Mask 0x18 joins the presenter bit and the invalidate bit. A pass caused only by bullet
        // bits 0x1 to 0x4 skips these reads and leaves the tooltip's own views as they were.
        if ((0x18L & dirtyFlagsLocal) != 0L) {
            Integer primaryEligibilityValue;
            if (presenter != null) {
                secondIcon = presenter.getSecondIconRes();
                iconText = presenter.getIconText();
                description = presenter.getDescription();
                icon = presenter.getIconRes();
                thirdText = presenter.getThirdText();
                secondaryEligibilityValue = presenter.getApprovalMax();
                showDescription = presenter.getHasDescription();
                showApproval = presenter.getHasApprovalRange();
                primaryEligibilityValue = presenter.getApprovalMin();
                headline = presenter.getHeadline();
                guaranteedRate = presenter.getPreApproved();
                title = presenter.getTitle();
                thirdIcon = presenter.getThirdIconRes();
                secondText = presenter.getSecondText();
            } else {
                secondIcon = null;
                iconText = null;
                description = null;
                icon = null;
                thirdText = null;
                secondText = null;
                primaryEligibilityValue = null;
                headline = null;
                title = null;
                thirdIcon = null;
                showDescription = false;
                showApproval = false;
                guaranteedRate = false;
            }

            // safeUnbox maps a null Integer to 0, so a missing bound shows eligibility 0 instead
            // of throwing. For example, getApprovalMin() returning null gives minApproval 0.
            secondaryEligibility = ViewDataBinding.safeUnbox(secondaryEligibilityValue);
            primaryEligibility = ViewDataBinding.safeUnbox(primaryEligibilityValue);

        } else {
            headline = null;
            iconText = null;
            secondIcon = null;
            title = null;
            thirdIcon = null;
            secondText = null;
            thirdText = null;
            icon = null;
            primaryEligibility = 0;
            guaranteedRate = false;
            showDescription = false;
            showApproval = false;
            secondaryEligibility = 0;
        }

        if ((0x18L & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
            ViewBindings.setVisible(this.descriptionText, showDescription);
            // Both dividers, both approval views and the score text are all shown or hidden
            // together by showApproval.
            ViewBindings.setVisible(this.topDivider, showApproval);
            ViewBindings.setVisible(this.bottomDivider, showApproval);
            this.minApproval.setEligibility(primaryEligibility);
            ViewBindings.setVisible(this.minApproval, showApproval);
            TextViewBindingAdapter.setText(this.headlineText, headline);
            this.maxApproval.setEligibility(secondaryEligibility);
            this.maxApproval.setGuaranteedRate(guaranteedRate);
            ViewBindings.setVisible(this.maxApproval, showApproval);
            // Each bullet receives an icon resource as a nullable Integer and a subtitle. The
            // second and third bullets take the presenter's second and third fields, and the first
            // bullet takes the plain icon and icon text.
            this.secondItem.setIconResId(secondIcon);
            this.secondItem.setSubtitle(secondText);
            TextViewBindingAdapter.setText(this.mScoreText, title);
            ViewBindings.setVisible(this.mScoreText, showApproval);
            this.thirdItem.setIconResId(thirdIcon);
            this.thirdItem.setSubtitle(thirdText);
            this.firstItem.setIconResId(icon);
            this.firstItem.setSubtitle(iconText);
        }
        if ((0x10L & dirtyFlagsLocal) != 0L) {
            // The primary eligibility view gets a guaranteed rate of false only, and only on a
            // full invalidation; only the secondary view follows preApproved.
            this.minApproval.setGuaranteedRate(false);
        }
        // Runs each bullet's pending bindings after its variables were set above, so new icons and
        // subtitles reach the views in this same pass.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.secondItem);
    }
}
