/*
 * Keeps a featured-articles section in step with a ScoreContentPresenter. setFeaturedItem stores
 * the presenter and marks bit 0x2. executeBindings reads the presenter's loading
 * ObservableBoolean, registers it in observable slot 0, and sets the visibility of the list, score
 * label and retry button from it. Later changes of that flag come back through onFieldChange and
 * onChangeLoading, which set bit 0x1 and return true so another pass is scheduled. The dirty-flag
 * long is shared by the setter, the change callback and executeBindings, and it is only touched
 * while holding the instance lock. A retry-button click is handed to a ClickListener built with
 * this handler, and onItemClicked then calls the presenter's onSeeAllClick.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.intellectsoft.experian.R;

/**
 * Toggles the list, label and retry button from the presenter's loading flag. Bits: 0x1 loading
 * changed, 0x2 new presenter, 0x4 full rebind.
 */
public class FeaturedArticlesBindingImpl extends FeaturedArticlesBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Only the label is found by id, at slot 4. Slots 0 to 3 are views the layout tags itself,
        // so mapBindings is asked for 5 slots.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.featuredArticlesLabel, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView scoreLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FeaturedArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots, indexes 0 to 4, which match the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private FeaturedArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields. Slot 0 tracks the loading ObservableBoolean.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Clearing the tags removes the layout's binding markers once mapBindings has located the
        // views.
        this.articlesList.setTag(null);
        this.contentLayout.setTag(null);
        this.scoreLabel = (android.widget.TextView) bindings[3];
        this.scoreLabel.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        // Runs last so that the first pass finds every view and the click listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces listener setup, and mask 0x7 also recomputes visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, that is, when a setter or change callback has run since
        // executeBindings last cleared the flags.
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
            // 66 is the only variable id this layout takes. Any other id returns false and leaves
            // the binding unchanged, and a value of another type under 66 makes the cast throw
            // ClassCastException.
            if (66 == variableId) {
                setFeaturedItem((uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFeaturedItem(@Nullable uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter featuredItem) {
        // The new presenter's loading flag is not registered here. That happens in the next
        // executeBindings, which also drops the old registration.
        this.featuredItem = featuredItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear of the change under id 66, the same id that setVariable
        // accepts.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field and holds the loading flag. A true return
                // makes the base class schedule a rebind.
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 counts as a change. Any other field id is ignored and returns false.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter featuredItem = this.featuredItem;
        androidx.databinding.ObservableBoolean featuredItemLoading = null;
        boolean featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableField = false;
        boolean featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableFieldViewGONEViewVISIBLE = false;

        // Any of the three bits recomputes visibility. Example: the loading flag becomes true, so
        // onChangeLoading sets 0x1. Because 0x1 & 0x7 is nonzero, the label gets true and the list
        // and retry button get false.
        if ((dirtyFlags & 0x7L) != 0) {


                if (featuredItem != null) {
                    // read featuredItem.loading
                    featuredItemLoading = featuredItem.getLoading();
                }
                // The registration runs even when the presenter or its loading flag is null. That
                // unregisters any old observable, so a replaced presenter stops driving this view.
                updateRegistration(0, featuredItemLoading);


                // A null loading flag counts as false, so the list and retry button are shown and
                // the label is hidden.
                if (featuredItemLoading != null) {
                    // read featuredItem.loading.get()
                    featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableField = featuredItemLoading.get();
                }
                // read !featuredItem.loading.get()
                featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableFieldViewGONEViewVISIBLE = !featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableField;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.articlesList, featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableFieldViewGONEViewVISIBLE);
            // The label is visible only while loading. The list and retry button use the inverse.
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.scoreLabel, featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableField);
            uk.co.zalmeto.app.utils.ViewBindings.setVisible(this.retryButton, featuredItemLoadingGetAndroidDatabindingViewDataBindingSafeUnboxObservableFieldViewGONEViewVISIBLE);
        }
        // The listener is set only on a full rebind. It reads featuredItem at click time, so a new
        // presenter needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, @NonNull android.view.View callbackArg) {
        // featuredItem != null
        boolean featuredItemJavaLangObjectNull = false;
        // featuredItem
        uk.co.zalmeto.app.vertical.score.content.ScoreContentPresenter featuredItem = this.featuredItem;


        // sourceId is not checked because only one callback, with id 1, is created.
        featuredItemJavaLangObjectNull = (featuredItem) != (null);
        // A click with no presenter bound is ignored.
        if (featuredItemJavaLangObjectNull) {

            featuredItem.onSeeAllClick();
        }
    }
}
