/*
 * Binds an upsell screen built around a paged carousel. inflate loads frag_upsell_v2, and the
 * binding exposes the close button, page indicator, next button and ScrollCapturingViewPager, with
 * an UpsellListener as presenter. Nothing here links the pager to the indicator, so the code using
 * this binding must keep them in step. The three-argument inflate supplies the default binding
 * component, and a subclass implements setPresenter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.view.ViewPagerIndicator;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.ScrollCapturingViewPager;
import uk.co.zalmeto.app.vertical.subscription.upsell.carousel.UpsellListener;

/**
 * LayoutBinding
 */
public abstract class UpsellV2FragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ViewPagerIndicator pageIndicator;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ScrollCapturingViewPager viewPager;

    @Bindable
    protected UpsellListener presenter;

    /**
     * The four stored views are matched by parameter name out of the ten passed in, and the pager
     * arrives last, after the main layout. Changing the order of the arguments changes which view
     * each field holds wherever the types match.
     */
    protected UpsellV2FragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            RelativeLayout bottomBar,
            ImageButton closeButton,
            TextView progressText,
            ViewPagerIndicator pageIndicator,
            LinearLayout bottomLayout,
            TextView skipButton,
            Button nextButton,
            Space space,
            ConstraintLayout mainLayout,
            ScrollCapturingViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.pageIndicator = pageIndicator;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    public static UpsellV2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpsellV2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  Object bindingComponent) {
        // The cast relies on the binding registered for frag_upsell_v2 extending this class; any
        // other layout id here would throw ClassCastException.
        return (UpsellV2FragmentBinding) inflateInternal(inflater,
                R.layout.frag_upsell_v2, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(@Nullable UpsellListener presenter);
}
