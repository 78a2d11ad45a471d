/*
 * Binds a banner whose call button dismisses it through the BannerView it is given. mapBindings
 * fills five slots. Slots 0 and 1 are the container and the call button, and slots 2 to 4 are
 * found by id through sViewsWithIds. The only binding work is attaching one click listener to the
 * call button, and onItemClicked reads the current view model at click time, so replacing the view
 * model needs no rebinding of the button.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.score.banner.view.BannerView;

/**
 * LayoutBinding
 */
public class NewBannerBinding extends BannerCallCentreVolumeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids map to array slots 2, 3 and 4, which the private constructor passes on as the
        // card view, the text and the banner text. Changing a slot number here must be matched
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewContainer, 2);
        sViewsWithIds.put(R.id.ccb_text, 3);
        sViewsWithIds.put(R.id.csb_new_banner, 4);
    }

    @NonNull
    private final View.OnClickListener onClickListener;
    private long dirtyFlags = -1;

    public NewBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int viewId, @NonNull View view) {
        // Nothing happens when the view model or its dismissAction is null. viewId is not
        // consulted, so every click routed here runs the dismiss action.
        final BannerView item = this.mViewModel;
        boolean hasItem = item != null;
        if (hasItem) {
            Function0<Unit> onClick = item.dismissAction();
            boolean hasLambda = onClick != null;
            if (hasLambda) {
                onClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((BannerView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerView viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2, which invalidateAll sets, does work here by attaching the listener. The
        // 0x1 bit from setViewModel leads to no view update in this method.
        if ((0x2 & dirtyFlags) != 0) {

            this.callButton.setOnClickListener(this.onClickListener);
        }
    }

    private NewBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (CardView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatButton) bindings[1]
        );
        this.container.setTag(null);
        this.callButton.setTag(null);

        // The click listener is created with this binding as its handler and id 1 after setRootTag
        // and before invalidateAll. This order guarantees the field is set before the first
        // executeBindings attaches it.
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
