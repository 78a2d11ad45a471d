/*
 * Ties a pre-login screen layout to an OnboardingPresenter. The static inflate methods load
 * frag_idaas_pre_login, and the resulting binding exposes the title, subtitle and two buttons as
 * public fields. The three-argument inflate is the usual entry point and hands the default binding
 * component to the four-argument form. A concrete subclass implements setPresenter to store the
 * presenter and schedule a rebind, so callers inflate first and then set the presenter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenter;

/**
 * LayoutBinding
 */
public abstract class IdaasPreLoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    @Bindable
    protected OnboardingPresenter presenter;

    /**
     * Views are assigned by role: the first text view becomes titleText, the second subtitleText,
     * and the primary and secondary buttons keep their order.
     */
    protected IdaasPreLoginFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView subtitleText,
            Button primaryButton,
            ImageView icon,
            View contentLayout,
            AppCompatImageView secureIcon,
            Button secondaryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static IdaasPreLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IdaasPreLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       Object bindingComponent) {
        // The cast assumes that the binding registered for frag_idaas_pre_login extends this
        // class; any other layout id here would throw ClassCastException.
        return (IdaasPreLoginFragmentBinding) inflateInternal(inflater,
                R.layout.frag_idaas_pre_login, root, attachToRoot, bindingComponent);
    }

    public abstract void setPresenter(@Nullable OnboardingPresenter presenter);
}
