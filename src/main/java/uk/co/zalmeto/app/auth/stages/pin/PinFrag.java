/*
 * Android fragment that hosts the PIN keypad for setup, quick and full login, fingerprint setup
 * and PIN change. onCreateView inflates the binding, then readArguments picks a setup or login
 * presenter from the navigation mode and binds it as the layout's view model; when the arguments
 * already carry a PIN, the login presenter gets this fragment as its view and submits the PIN at
 * once. Presenter callbacks arrive through PinPresenterView and become navigation actions, toasts,
 * shake effects and slide animations of the connection banner. Banner slide animators are
 * collected in one list so hideProgress can cancel ones still pending.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.IdaasRootActivity;
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput;
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials;
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode;
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials;
import uk.co.zalmeto.app.auth.utils.Dismissible;
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger;
import uk.co.zalmeto.app.auth.view.LoginStage;
import uk.co.zalmeto.app.auth.view.PresenterFragment;
import uk.co.zalmeto.app.auth.view.ViewContract;
import uk.co.zalmeto.app.binding.PinBinding;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics2.AuthFlow;
import uk.co.zalmeto.app.utils.analytics2.PlanType;
import uk.co.zalmeto.corvettesdk.summary.Summary$Response;
import uk.co.zalmeto.corvettesdk.summary.model.CustomerAccountType;

@SuppressLint("SetTextI18n")
public class PinFrag extends PresenterFragment
        implements BasePinPresenter.PinPresenterView, Dismissible {

    /**
     * dagger Lazy, so a presenter is only built when readArguments or onPresenterReady asks for
     * it, and repeat get() calls return the same instance.
     */
    @Inject Lazy<PinSetupPresenter> presenterProvider;
    @Inject Lazy<PinLoginPresenter> pinPresenterProvider;
    @Inject AnalyticsEvents analytics;
    @Inject UserDataHelper userState;
    @Inject AnalyticsTracker appUtils;

    private PinBinding binding;

    private BasePinPresenter presenter;

    /**
     * Holds every slide animator of the progress container, including delayed ones not yet
     * started, so hideProgress can cancel the whole queued sequence.
     */
    private final List<Animator> animators = new ArrayList<>();

    /**
     * Read from the navigation arguments; selects SIGNUP or LOGIN for analytics and is forwarded
     * in the fingerprint and full-login navigation actions.
     */
    private boolean isSignUp;

    /**
     * Stays null until readArguments sets it; a null or unlisted mode makes readArguments throw
     * IllegalArgumentException.
     */
    private PinMode pinMode;

    /**
     * Moves the progress container down by its own height over 300 ms after the given delay; the
     * height is read when the animator is built, and the listener is optional.
     */
    private void slideOutLayout(long delay, Animator.AnimatorListener listener) {
        final RelativeLayout layout = binding.progressContainer;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0, layout.getHeight());
        animator.setDuration(300);
        animator.setStartDelay(delay);
        if (listener != null) {
            animator.addListener(listener);
        }
        animators.add(animator);
        animator.start();
    }

    /**
     * Removes the submit button's background and turns its text light blue, undoing the filled
     * style onPresenterReady applies; the colour step is skipped when no context is attached.
     */
    private void resetErrorStyle() {
        binding.submitButton.setBackground(null);
        Context context = getContext();
        if (context != null) {
            binding.submitButton.setTextColor(context.getResources().getColor(R.color.light_blue));
        }
    }


    /**
     * Skipped when the screen opened with a PIN already supplied. Otherwise, for modes where
     * isLogin() is true or for SETUP, maps the account type to a PlanType, e.g. PHOENIX to CE and
     * CORVETTE_ID_PLUS to IDENTITY, with any other value, null included, staying UNKNOWN.
     */
    private void trackPinView(PinMode mode, CustomerAccountType accountType, boolean isFromEnrollment) {
        if (isFromEnrollment) {
            return;
        }
        if (mode.isLogin() || mode == PinMode.SETUP) {
            PlanType planType = PlanType.UNKNOWN;
            if (accountType == CustomerAccountType.CORVETTE_FREE) {
                planType = PlanType.FREE;
            } else if (accountType == CustomerAccountType.CORVETTE_PREMIUM || accountType == CustomerAccountType.PHOENIX) {
                planType = PlanType.CE;
            } else if (accountType == CustomerAccountType.CORVETTE_ID_PLUS) {
                planType = PlanType.IDENTITY;
            }

            // Only a setup presenter receives the plan and sign-up flag; a login presenter just
            // gets the analytics selection below.
            if (presenter instanceof PinSetupPresenter) {
                ((PinSetupPresenter) presenter).setAuthRequest(planType);
                ((PinSetupPresenter) presenter).setSignUp(isSignUp);
            }
            AuthFlow flow = isSignUp ? AuthFlow.SIGNUP : AuthFlow.LOGIN;

            analytics.tracker().setSelection(planType, flow);
        }
    }

    /**
     * Needs binding to exist, since login modes touch binding.submitButton. Without arguments
     * pinMode keeps its current value, so on first creation it is null and the final branch
     * throws.
     */
    private void readArguments() {
        String pin = null;
        Bundle args = getArguments();
        if (args != null) {
            PinFragArgs pinArgs = PinFragArgs.fromBundle(args);
            pinMode = pinArgs.getMode();
            isSignUp = pinArgs.getRegistration();
            pin = pinArgs.getPin();
        }
        if (pinMode == PinMode.SETUP) {
            presenter = presenterProvider.get();
        } else if (pinMode == PinMode.QUICK_LOGIN || pinMode == PinMode.FULL_LOGIN || pinMode == PinMode.SETUP_FINGERPRINT
                || pinMode == PinMode.CHANGE_PIN) {
            // All four non-setup modes share PinLoginPresenter, which is told the exact mode
            // before anything else happens.
            presenter = pinPresenterProvider.get();
            ((PinLoginPresenter) presenter).setPinMode(pinMode);
            resetErrorStyle();
            binding.submitButton.setEnabled(true);
            // A PIN passed in the arguments is submitted immediately; the view is attached first
            // so the presenter's result callbacks can reach this fragment.
            if (pin != null) {
                presenter.setView(this);
                ((PinLoginPresenter) presenter).submitPin(pin);
            }
        } else {
            throw new IllegalArgumentException("Did not know which presenter to get from: " + pinMode);
        }
        // A non-empty supplied PIN is passed as the enrollment flag, which turns tracking off; an
        // empty string counts the same as null here.
        trackPinView(pinMode, getAccountType(), !TextUtils.isEmpty(pin));
    }

    /**
     * Shakes the view sideways by 12 dp in pixels, e.g. 36 px at density 3 gives 0, +36, -36, 0
     * over 300 ms after 100 ms; it is not added to animators, so hideProgress does not cancel it.
     */
    private void shakeView(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        float sNewX = 12 * context.getResources().getDisplayMetrics().density;
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, sNewX, -sNewX, 0f)
                .setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.setStartDelay(100);
        animator.start();
    }

    /**
     * Mirror of slideOutLayout: moves the container up from one height below to its resting
     * position over 300 ms after the delay.
     */
    private void slideInLayout(long delay, Animator.AnimatorListener listener) {
        RelativeLayout layout = binding.progressContainer;
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", layout.getHeight(), 0);
        animator.setDuration(300);
        animator.setStartDelay(delay);
        if (listener != null) {
            animator.addListener(listener);
        }
        animators.add(animator);
        animator.start();
    }

    private void showToast(String text) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with true by onSetupComplete and with false by showPinError. True slides the content
     * left by its width while fading it out over 200 ms, then fades it back in at its original
     * place. False fades it out at the animator's default duration, then slides it in from the
     * left while fading it in over 200 ms.
     */
    private void animateSwitchView(boolean isOut) {
        if (isOut) {
            View view2 = binding.contentBinding.getRoot();

            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f)
                    .setDuration(200);
            animator.addUpdateListener(animation -> {
                // One fraction drives both properties: at 0.5 on a 400 px wide view, translationX
                // is -200 and alpha is 0.5.
                float ratio = animation.getAnimatedFraction();
                float tx = view2.getWidth() * ratio;
                view2.setTranslationX(-tx);
                view2.setAlpha(1 - ratio);
            });
            animator.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset before the fade-in so the content reappears at its
                    // original position rather than off to the left.
                    view2.setTranslationX(0);
                    ObjectAnimator.ofFloat(view2, "alpha", 1)
                            .setDuration(200)
                            .start();
                }
            });
            animator.start();
        } else {
            View view2 = binding.contentBinding.getRoot();
            ObjectAnimator animator = ObjectAnimator.ofFloat(view2, "alpha", 0);
            animator.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The slide and the fade are started together, so both run over the same 200
                    // ms.
                    ObjectAnimator.ofFloat(view2, "translationX", view2.getWidth() * -1, 0)
                            .setDuration(200)
                            .start();
                    ObjectAnimator.ofFloat(view2, "alpha", 1)
                            .setDuration(200)
                            .start();
                }
            });
            animator.start();
        }
    }

    private void navigateToLogout() {
        NavHostFragment.findNavController(PinFrag.this).navigate(R.id.fullLogout);
    }

    /**
     * Falls back to CORVETTE_FREE when no summary is stored in user state.
     */
    private CustomerAccountType getAccountType() {
        Summary$Response summary = userState.getSummary();
        CustomerAccountType type = CustomerAccountType.CORVETTE_FREE;
        if (summary != null) {
            type = summary.getCustomer().getCustomerAccountType();
        }
        return type;
    }

    /**
     * Returns null while the fragment is detached, which onPresenterReady checks for; the cast
     * expects IdaasRootActivity as the host.
     */
    private IdaasRootActivity getIdaasActivity() {
        return (IdaasRootActivity) getActivity();
    }

    @Override
    public void onFingerprintRequired(String pin, FingerprintMode status) {
        // Passes the fingerprint status, the entered PIN and the sign-up flag on to the post-PIN
        // setup destination.
        NavDirections action = PinFragmentDirections.Companion.toPostPinSetup(status, pin, isSignUp);
        NavHostFragment.findNavController(PinFrag.this).navigate(action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the binding must exist before readArguments uses submitButton, and the
        // presenter must be chosen before it becomes the view model.
        binding = PinBinding.inflate(inflater, container, false);
        // The banner starts HIDDEN, which showRetrying requires before it will animate.
        binding.setListener(PinSetupPresenter.ConnectionState.HIDDEN);
        readArguments();
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public BasePinPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onSetupComplete() {
        // The second setup-PIN view is logged only in SETUP mode; the content switch animation
        // runs in every mode.
        if (pinMode == PinMode.SETUP) {
            AuthEventLogger.logSetupPin2View(appUtils);
        }
        animateSwitchView(true);
    }

    @Override
    public void onNetworkError() {
        Toast.makeText(getContext(), "Network error. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getScreenName() {
        // The presenter's subtitle doubles as the screen name, so this needs readArguments to have
        // set a presenter.
        return presenter.getSubtitle();
    }

    @Override
    public boolean canDismiss() {
        // The presenter decides first. Otherwise QUICK_LOGIN and FULL_LOGIN send the app to the
        // background and SETUP and SETUP_FINGERPRINT show a leave dialog, both reported as
        // handled; CHANGE_PIN falls to default and returns false.
        if (presenter.canDismiss()) {
            return true;
        }
        switch (pinMode) {
            case QUICK_LOGIN:
            case FULL_LOGIN:
                getIdaasActivity().sendToBackground();
                return true;
            case SETUP:
            case SETUP_FINGERPRINT:
                getIdaasActivity().showLeaveDialog(getResources().getString(R.string.logout_check_text));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void shakeLogo() {
        shakeView(binding.contentBinding.logo);
    }

    @Override
    protected LoginStage getStage() {
        return LoginStage.PIN;
    }

    @Override
    public void shakeKeypad() {
        shakeView(binding.pinContainer);
    }

    @Override
    public void hideProgress() {
        // Cancels every slide queued by showRetrying, so a delayed slide-in cannot bring the
        // banner back after this hide.
        for (Animator animator : animators) {
            animator.cancel();
        }

        slideOutLayout(0, new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Resetting to HIDDEN only once the slide-out ends is what allows showRetrying to
                // run again.
                binding.setListener(PinSetupPresenter.ConnectionState.HIDDEN);
            }
        });
    }

    @Override
    public void showPinError() {
        animateSwitchView(false);
    }

    @Override
    public void onFailure() {
        // CHANGE_PIN and SETUP_FINGERPRINT show a toast and restart the flow; SETUP, both login
        // modes and any other mode go to full logout.
        switch (pinMode) {
            case CHANGE_PIN:
                showToast("Failed to change PIN. Try again later.");
                getFlowHandler().onFlowStarted();
                break;
            case SETUP:
                navigateToLogout();
                break;
            case SETUP_FINGERPRINT:
                showToast("Failed to setup fingerprint. Try again later.");
                getFlowHandler().onFlowStarted();
                break;
            case QUICK_LOGIN:
            case FULL_LOGIN:
            default:
                navigateToLogout();
                break;
        }
    }

    @Override
    protected ViewContract getViewContract() {
        getPresenterView();
        return this;
    }

    @Override
    public void onCancel() {
        // Cancelling restarts the flow through the flow handler rather than leaving the screen by
        // itself.
        getFlowHandler().onFlowStarted();
    }

    @Override
    public void onCredentialsReceived(IdaasCredentials credentials) {
        // Passes the sign-up flag and the received credentials on to the post-PIN full-login
        // destination.
        NavDirections action = PinFragmentDirections.Companion.toPostPinFullLogin(isSignUp, credentials);
        NavHostFragment.findNavController(PinFrag.this).navigate(action);
    }

    @Override
    public void onLoginStart() {
        // The first setup-PIN view is logged only in SETUP mode; other modes do nothing here.
        if (pinMode == PinMode.SETUP) {
            AuthEventLogger.logSetupPin1View(appUtils);
        }
    }

    @Override
    public void showRetrying() {
        // Runs only while the banner is HIDDEN, so calls made during a running sequence are
        // ignored until hideProgress finishes.
        if (binding.getListener() != PinSetupPresenter.ConnectionState.HIDDEN) {
            return;
        }
        // Timeline: slide in at 0 ms showing NO_INTERNET, visible from 300 ms, slide out at 3300
        // ms, then slide in again at 3600 ms as RETRYING and stay up until hideProgress.
        int delay = 0;

        // show not connected
        slideInLayout(delay, new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.setListener(PinSetupPresenter.ConnectionState.NO_INTERNET);
            }
        });
        // hide not connected
        delay += 3300L;
        slideOutLayout(delay, null);
        // show retrying
        delay += 300L;
        slideInLayout(delay, new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.setListener(PinSetupPresenter.ConnectionState.RETRYING);
            }
        });
    }

    @Override
    public void onWebViewResult(CorvetteWebViewOutput outputData, CorvetteIdaasCredentials response) {
        // Hands the web view output and credentials to the native decisioning destination, with
        // false as its third argument.
        NavDirections action = PinFragmentDirections.Companion.toShowDecisioningNatively(response, outputData, false);
        NavHostFragment.findNavController(PinFrag.this).navigate(action);
    }

    protected BasePinPresenter.PinPresenterView getPresenterView() {
        return this;
    }

    /**
     * Does nothing while detached. Otherwise it replaces whatever presenter was active with the
     * setup presenter, marks it as changing the PIN, rebinds it and attaches this view. It then
     * gives the submit button the filled light-blue style with white text that resetErrorStyle
     * removes.
     */
    @Override
    public void onPresenterReady() {
        Activity activity = getIdaasActivity();
        if (activity == null) {
            return;
        }
        presenter = presenterProvider.get();
        binding.setViewModel(presenter);
        ((PinSetupPresenter) presenter).setChangingPin(true);
        presenter.setView(this);
        binding.submitButton.setBackground(activity.getDrawable(R.drawable.selector_button_light_blue));
        binding.submitButton.setTextColor(Color.WHITE);
    }

    @Override
    public void onSignInRequired() {
        // Shows the sign-in toast, then navigates to the same full-logout action navigateToLogout
        // uses.
        Toast.makeText(getContext(), "Please sign in with your Acme username and password to continue", Toast.LENGTH_SHORT).show();
        NavHostFragment.findNavController(this).navigate(R.id.fullLogout);
    }

    /**
     * No-op listener base, so the anonymous listeners above override only the one callback each
     * needs.
     */
    private static class EmptyAnimatorListener implements Animator.AnimatorListener{
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
