/*
 * Holds the views of a score-band tooltip layout and the tooltip's view model, for a concrete
 * subclass to bind. The constructor receives each view already located and stores it in a public
 * final field. The three ImageTitleBinding rows are nested layouts, so each is also attached as a
 * contained binding. The bindable presenter is set only through the abstract setPresenter, which a
 * subclass implements to store it and rebind.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.cards.banding_tooltips.ScoreBandTooltipViewModel;
import uk.co.zalmeto.app.views.EligibilityTextView;

/**
 * LayoutBinding
 */
public abstract class BandingTooltipsBinding extends ViewDataBinding {

    @NonNull
    public final TextView headlineText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final EligibilityTextView minApproval;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final EligibilityTextView maxApproval;
    @NonNull
    public final ImageTitleBinding firstItem;
    @NonNull
    public final ImageTitleBinding secondItem;
    @NonNull
    public final ImageTitleBinding thirdItem;

    @Bindable
    protected ScoreBandTooltipViewModel presenter;

    /**
     * Arguments are copied one to one into the fields of the same name, and localFieldCount goes
     * to the base class unchanged.
     */
    protected BandingTooltipsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView headlineText,
            View topDivider,
            View bottomDivider,
            EligibilityTextView minApproval,
            TextView descriptionText,
            EligibilityTextView maxApproval,
            ImageTitleBinding firstItem,
            ImageTitleBinding secondItem,
            ImageTitleBinding thirdItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headlineText = headlineText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.minApproval = minApproval;
        this.descriptionText = descriptionText;
        this.maxApproval = maxApproval;
        this.firstItem = firstItem;
        // setContainedBinding links each nested row to this binding so that a rebind the row
        // requests goes through this parent. It reads the field, so it must run after the
        // assignment above it.
        setContainedBinding(this.firstItem);
        this.secondItem = secondItem;
        setContainedBinding(this.secondItem);
        this.thirdItem = thirdItem;
        setContainedBinding(this.thirdItem);
    }

    public abstract void setPresenter(@Nullable ScoreBandTooltipViewModel presenter);
}
