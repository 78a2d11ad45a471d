/*
 * Fills a scrolling upsell screen from an UpsellListener. The screen has a paged carousel, a page
 * indicator, a next button and a close button. The close button's ClickListener reaches
 * onItemClicked, which calls onCloseClicked. The next action is an IndexedInvoker passed to
 * UpsellBindingAdapter.bindNextAction; it reaches resolve, which calls onNextAction. Both handlers
 * read the presenter when invoked and do nothing without one. Dirty bit 0 marks a new presenter
 * and bit 1 a full invalidation. The callbacks are attached only on a full invalidation, while the
 * button text and the carousel pages follow either bit.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.view.ViewPagerIndicator;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.ui.callback.IndexedInvoker;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.ScrollCapturingViewPager;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellBindingAdapter;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellItem;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellListener;

public class UpsellV2Binding extends UpsellV2FragmentBinding implements IndexedInvoker.IndexResolver, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These seven views have ids but no bindings. They fill slots 4 to 10 of the eleven-slot
        // array and are only passed to the superclass.
        sViewsWithIds.put(R.id.upsell_v2_container, 4);
        sViewsWithIds.put(R.id.topTextView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.midTextView, 7);
        sViewsWithIds.put(R.id.pageIndicatorView, 8);
        sViewsWithIds.put(R.id.upsellSpacer, 9);
        sViewsWithIds.put(R.id.bottomLayout, 10);
    }

    private long mDirtyFlags = -1L;

    private final NestedScrollView mRootScrollView;
    /**
     * Created once in the constructor with index 1; when invoked it leads to resolve.
     */
    private final Function0 mActionCallback;
    private final View.OnClickListener mCallbackSecond;

    public UpsellV2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public final Unit resolve(int index) {
        UpsellListener presenter = this.presenter;
        boolean bindingOut = presenter != null;

        if (bindingOut) {
            presenter.onNextAction();
        }
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClicked(int id, View view) {
        // Looked up at click time, so a presenter set later still receives the close; with none
        // set the click is dropped.
        UpsellListener presenter = this.presenter;
        boolean bindingOut = presenter != null;

        if (bindingOut) {
            presenter.onCloseClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 97 is accepted, and its value is cast to UpsellListener.
        if (97 == variableId) {
            setPresenter((UpsellListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(UpsellListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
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

        final List<UpsellItem> upsellItems;
        final String nextBtnText;
        UpsellListener presenter = this.presenter;

        // With a null presenter both the items and the button text stay null, and bindPages below
        // still runs with those nulls.
        if ((3 & dirtyFlagsLocal) != 0L && presenter != null) {
            upsellItems = presenter.getItems();
            nextBtnText = presenter.getNextButtonText();
        } else {
            upsellItems = null;
            nextBtnText = null;
        }
        // Bit 1 is set only by invalidateAll, which the constructor calls, so both callbacks are
        // attached on each full invalidation and not on presenter changes.
        if ((2 & dirtyFlagsLocal) != 0L) {
            this.closeButton.setOnClickListener(mCallbackSecond);
            UpsellBindingAdapter.bindNextAction(this.nextButton, mActionCallback);
        }
        if ((3 & dirtyFlagsLocal) != 0L) {
            TextViewBindingAdapter.setText(this.nextButton, nextBtnText);
            // The pager receives the items, the presenter, the next button and the indicator in
            // one call whenever either bit is set, after the button text has been written.
            UpsellBindingAdapter.bindPages(this.viewPager, upsellItems, presenter, this.nextButton, this.pageIndicator);
        }
    }

    private UpsellV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[10]
                , (ImageButton) bindings[3]
                , (TextView) bindings[7]
                , (ViewPagerIndicator) bindings[8]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (Button) bindings[2]
                , (Space) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (ScrollCapturingViewPager) bindings[1]
        );
        this.closeButton.setTag(null);
        this.mRootScrollView = (NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        this.nextButton.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Index 1 and id 2 are fixed here, but resolve ignores its index and onItemClicked ignores
        // its id, so each handler serves a single control.
        this.mActionCallback = new IndexedInvoker(this, 1);
        this.mCallbackSecond = new ClickListener(this, 2);
        invalidateAll();
    }
}
