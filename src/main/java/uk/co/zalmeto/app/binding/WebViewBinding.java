/*
 * Binds a web page frame with a title text and header and footer sections whose visibility is
 * driven by two booleans. Each setter stores its value in a parent field, sets its own dirty bit
 * (1 title, 2 header, 4 footer) and requests a rebind; invalidateAll sets bit 8. executeBindings
 * tests each own bit together with 8 (masks 9, 10 and 12), so a setter touches only its own view
 * while a full invalidation refreshes all three. The WebView itself is only looked up, never
 * bound.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public class WebViewBinding extends WebViewFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView carries no expression, so it is found by id at index 4.
        sViewsWithIds.put(R.id.webView, 4);
    }

    private final TextView mTitleText;
    private long mDirtyFlags;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the top layout, 3 the bottom layout and 0 the FrameLayout root; index 2, the
        // title text, is kept in this class.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (WebView) bindings[4],
                (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.mTopLayout.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mBottomLayout.setTag(null);
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (58 == variableId) {
            // Ids 83 and 82 cast to Boolean and unbox into the boolean setters, so a null value
            // for either throws NullPointerException; unknown ids return false.
            setUrl((String) value);
        } else if (83 == variableId) {
            setHeaderVisible((Boolean) value);
        } else if (82 == variableId) {
            setFooterVisible((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrl(String url) {
        // The string goes into mTitle and is shown as the title text; nothing here loads it into
        // the WebView.
        this.mTitle = url;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setFooterVisible(boolean footerVisible) {
        // The footer flag is kept in mIsVisible and controls the bottom layout.
        this.mIsVisible = footerVisible;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setHeaderVisible(boolean headerVisible) {
        // The header flag is kept in mIsLoaded and controls the top layout.
        this.mIsLoaded = headerVisible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        boolean headerVisible = this.mIsLoaded;
        boolean footerVisible = this.mIsVisible;
        int topLayoutVisibilityVisibleGone = 0;
        int footerVisibleVisibleGone = 0;

        if ((dirtyFlags & 10L) != 0) {
            if ((dirtyFlags & 10L) != 0) {
                if (headerVisible) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // Hidden sections use GONE, so they take no space. Example: setHeaderVisible(false)
            // sets bit 2, mask 10 matches, and the top layout becomes GONE while the title and
            // bottom layout are left as they were.
            topLayoutVisibilityVisibleGone = headerVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 12L) != 0) {
            if ((dirtyFlags & 12L) != 0) {
                if (footerVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            footerVisibleVisibleGone = footerVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 10L) != 0) {
            this.mTopLayout.setVisibility(topLayoutVisibilityVisibleGone);
        }
        // Mask 9 is a new title or a full invalidation; a null title clears the text.
        if ((dirtyFlags & 9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.mBottomLayout.setVisibility(footerVisibleVisibleGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
