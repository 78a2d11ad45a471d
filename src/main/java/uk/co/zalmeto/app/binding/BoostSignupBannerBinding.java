/*
 * Gives typed access to the views of the view_boost_signup_banner layout and inflates that layout
 * through Android data binding. The static inflate methods hand the layout to
 * ViewDataBinding.inflateInternal, which creates the concrete subclass. That subclass implements
 * setViewModel so the layout's expressions can read a BoostBanner.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.ui.boost.banner.BoostBanner;

public abstract class BoostSignupBannerBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final TextView messageText;

    protected BoostBanner mViewModel;

    /**
     * Forwards the binding component, root view and observable-slot count to ViewDataBinding, and
     * keeps the action button, the container and both text views as public fields.
     */
    protected BoostSignupBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ImageView artwork, Button actionButton, CardView root, ConstraintLayout container, TextView titleText, ImageView typeIcon, ImageView logo, TextView messageText, Space space) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(BoostBanner viewModel);

    /**
     * Uses the default component registered with DataBindingUtil, so callers do not have to supply
     * one.
     */
    public static BoostSignupBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithBinding(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static BoostSignupBannerBinding inflateWithBinding(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding generated for
        // R.layout.view_boost_signup_banner.
        return (BoostSignupBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_boost_signup_banner, root, attachToRoot, component);
    }

}
