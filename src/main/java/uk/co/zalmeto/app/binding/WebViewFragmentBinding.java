/*
 * Inflates the web view screen layout and exposes its top and bottom layouts, the WebView and a
 * content container. It also declares three protected bound values: a loaded flag, a title and a
 * visible flag. No setters for them exist in this class, so assigning them is left to subclasses.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
    public final LinearLayout mTopLayout;
    public final LinearLayout mBottomLayout;
    public final WebView mWebView;
    public final FrameLayout mContentLayout;
    /**
     * The two booleans default to false and mTitle to null until a subclass assigns them.
     */
    protected boolean mIsLoaded;
    protected String mTitle;
    protected boolean mIsVisible;

    protected WebViewFragmentBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout topLayout, LinearLayout bottomLayout, WebView webView,
        FrameLayout contentLayout) {
        // The view references are stored once, after the superclass is set up, and never change
        // afterwards.
        super(bindingComponent, root, localFieldCount);
        this.mTopLayout = topLayout;
        this.mBottomLayout = bottomLayout;
        this.mWebView = webView;
        this.mContentLayout = contentLayout;
    }

    public static WebViewFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateInternal with the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewFragmentBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the web view screen layout and casts the binding the library returns to this
        // type.
        return (WebViewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_web_view, root,
            attachToRoot, component);
    }
}
