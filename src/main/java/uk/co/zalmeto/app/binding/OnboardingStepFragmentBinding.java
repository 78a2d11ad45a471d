/*
 * Declares the base data binding for an onboarding layout. It holds the view references resolved
 * from that layout and a presenter field that a generated subclass fills in. Callers get an
 * instance through inflate and then pass it a presenter with setPresenter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenter;

/**
 * Base binding for the onboarding welcome layout: the score and question texts, the log-in
 * (primary) and join (secondary) buttons, and the logo views.
 */
public abstract class OnboardingStepFragmentBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final Button primaryButton;

    public final ImageView logo;

    public final View logoBarrier;

    public final AppCompatImageView scoreDial;

    public final Button secondaryButton;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setPresenter stores a
     * value.
     */
    protected OnboardingPresenter presenter;

    /**
     * Each view reference is stored once and never reassigned. _localFieldCount is passed straight
     * to ViewDataBinding.
     */
    protected OnboardingStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, Button primaryButton, ImageView logo, View logoBarrier, AppCompatImageView scoreDial, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.logo = logo;
        this.logoBarrier = logoBarrier;
        this.scoreDial = scoreDial;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setPresenter(OnboardingPresenter presenter);

    /**
     * Inflates the layout resource through the data binding library with its default component.
     * When attachToRoot is true, the views are added to root. The cast fails with
     * ClassCastException if the layout's binding is not a subclass of this type.
     */
    public static OnboardingStepFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (OnboardingStepFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_idaas_pre_login, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
