/*
 * Keeps the banner views in step with a BoostBanner. setViewModel sets bit 0x1 and invalidateAll
 * sets 0x2, and both ask for a rebind. executeBindings then snapshots the bits, reads the model's
 * three texts once and applies them, and attaches the click listener only on a full pass. The
 * button's listener calls back into onItemClicked, which forwards to the current model.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a BoostBanner to the signup banner's button and two texts. All banner clicks go to the
 * view model's onClick.
 */
public class BoostSignupBannerBindingImpl extends BoostSignupBannerBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {
    
    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        // Views 4 to 9 are layout-only and reachable by id. Their slot numbers must match the
        // casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.intellectsoft.experian.R.id.boost_signup_banner_card, 4);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.boost_layout_container, 5);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.boost_signup_banner_background, 6);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.boost_signup_banner_star, 7);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.boost_signup_banner_rocket, 8);
        sViewsWithIds.put(net.intellectsoft.experian.R.id.space, 9);
    }

    // Field Access Flags
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    // Click Listeners
    private final android.view.View.OnClickListener onClickListener;

    public BoostSignupBannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Ten slots are mapped: 0 to 3 are the bound views and 4 to 9 are those listed in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private BoostSignupBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never has work to do.
        // Each cast takes the view from its slot in the mapped array.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[9]
        );
        // mapBindings found these views by the tags the layout gave them; once mapped, the tags
        // are cleared.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it later.
        setRootTag(root);
        // listeners
        onClickListener = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        // Starts a full pass so that the listener and the texts are set on first bind.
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
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so this reapplies the texts as well as the listener.
            dirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here, so
        // several changes in a row end in one pass.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The banner is not observed. Text changes appear only after setViewModel or
        // invalidateAll.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 97 is the only variable id accepted here. Other ids return false.
        if (97 == variableId) {
            setViewModel((uk.co.zalmeto.app.ui.boost.banner.BoostBanner) variable);
        
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(uk.co.zalmeto.app.ui.boost.banner.BoostBanner ViewModel) {
        // The field is written before the bit is set under the lock, so the pass that sees the bit
        // also sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that variable 97 has a new value.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them atomically, so a concurrent setViewModel
        // forces another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelTitle = null;
        // Read once into a local, so all three texts come from the same model even if setViewModel
        // runs during the pass.
        uk.co.zalmeto.app.ui.boost.banner.BoostBanner viewModel = mViewModel;

        // After setViewModel the flags are 0x1, so only the texts are reapplied. After
        // invalidateAll they are 0x2, so both this branch and the listener branch run.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null banner leaves all three texts null, which clears the views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.actionText
                    viewModelActionText = viewModel.getActionText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set once per full rebind. It reads mViewModel on each click, so it
            // does not need to be reset when the model changes.
            this.actionButton.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        uk.co.zalmeto.app.ui.boost.banner.BoostBanner viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {

            // A click before any model is set does nothing. sourceId goes unchecked because the
            // only listener here is created with id 1.
            viewModel.onClick();
        }
    }
}
