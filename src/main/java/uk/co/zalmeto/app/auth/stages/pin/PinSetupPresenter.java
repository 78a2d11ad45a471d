/*
 * Drives a two-step PIN setup screen. The user types a six-digit PIN, which is rejected if it is
 * on a fixed list, and then types it again; a match sends it to the server. Success either ends a
 * PIN change or carries first login on to fingerprint setup or to its finish. Input arrives
 * through appendDigit and submit, and a callback on pinText turns loading on only in the confirm
 * step with six characters, which gates submit. The calls share step, firstPin and subscription; a
 * new request disposes the one held before it. Network failures are retried after growing delays
 * with jitter.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import android.os.Handler;

import androidx.databinding.Observable;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode;
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger;
import uk.co.zalmeto.app.utils.analytics2.AuthFlow;
import uk.co.zalmeto.app.utils.analytics2.PlanType;
import uk.co.zalmeto.corvettesdk.flow.FlowEvent;
import uk.co.zalmeto.corvettesdk.flow.FlowScreen;

public class PinSetupPresenter extends BasePinPresenter {

    /**
     * Checked only in the create step, once the text has exactly six characters; a match clears
     * the input and shows the weak-PIN message.
     */
    private static final List<String> WEAK_PINS =
            Arrays.asList("123456", "123123", "111111", "121212", "123321", "666666", "000000",
                    "654321", "696969", "112233", "159753", "292513", "131313", "123654", "222222",
                    "789456", "999999", "101010", "777777", "007007", "333333", "444444", "555555",
                    "666666", "777777", "888888");


    /**
     * Starts in CREATE. appendDigit moves it to CONFIRM and canDismiss moves it back; the prompt,
     * the subtitle and submit all branch on it.
     */
    private PinStep step = PinStep.CREATE;
    /**
     * Holds the first entry from the create step; submit compares the second entry against it, and
     * canDismiss resets it to an empty string.
     */
    private String firstPin;
    /**
     * When true, no new device ID is stored, the create prompt uses the change wording, and
     * success ends with onCancel instead of finishPinSetup.
     */
    private boolean changingPin;
    /**
     * The setPin request in flight; it is set back to null on success, on error and by
     * onViewCleared.
     */
    private Disposable subscription;
    private PlanType authRequest;
    private boolean signUp;
    /**
     * Set only when onViewCleared cancels a running request; setView clears it and resends the PIN
     * with no delay.
     */
    private boolean retryOnResume;

    /**
     * Runs both the delay timer and the subscription of the setPin request; results are then
     * observed on the inherited scheduler.
     */
    @Inject public Scheduler ioScheduler;

    @Inject
    public PinSetupPresenter() {
        //noinspection unchecked
        pinText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The check runs on every pinText change. Null text counts as length 0, so loading
                // is true only while confirming with exactly six characters.
                final String pin = pinText.get();
                int pinLength = pin != null ? pin.length() : 0;
                loading.set(step == PinStep.CONFIRM && pinLength == 6);
            }
        });
    }

    /**
     * Cancels any running request, hides the progress view, clears the visible flag and turns
     * input back on.
     */
    private void resetPinFlow() {
        if (subscription != null) {
            subscription.dispose();
        }
        viewHolder.ifPresent(PinPresenterView::hideProgress);
        visible.set(false);
        enabled.set(true);
    }

    /**
     * Only for a first setup: a fresh random UUID is stored as the device ID in both dataSource
     * and sdkClient before the request is built.
     */
    private void storeNewDeviceId() {
        if (!changingPin) {
            String deviceId = UUID.randomUUID().toString();
            dataSource.setDeviceId(deviceId);
            sdkClient.setDeviceId(deviceId);
        }
    }

    /**
     * Sets visible, drops any earlier request and sends the current pinText after delayMs. The
     * last argument of delay also holds back errors, so a failure arrives only after the wait.
     */
    private void submitPinAfterDelay(final int delayMs) {
        visible.set(true);
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = service.setPin(pinText.get())
                .delay(delayMs, TimeUnit.MILLISECONDS, ioScheduler, true)
                .subscribeOn(ioScheduler)
                .observeOn(scheduler)
                .subscribe(this::onSubmitSuccess,
                        error -> {
                            subscription = null;
                            // An IOException counts as lost connectivity and is retried. The
                            // no-internet event is logged only for attempts sent with delay 0,
                            // meaning the first attempt or a resend from setView.
                            if (error instanceof IOException) {
                                if (delayMs == 0) {
                                    AuthEventLogger.logPinCreateFailNoInternet(appUtils);
                                }
                                scheduleRetry(delayMs);
                            } else {
                                // Any other error ends the attempt with no retry: the visible flag
                                // drops and the view gets onFailure.
                                visible.set(false);
                                timber.log.Timber.e(error, "Error creating PIN");
                                AuthEventLogger.logLogInErrorCreatePin(appUtils);
                                viewHolder.ifPresent(PinPresenterView::onFailure);
                            }
                        });
    }

    /**
     * Marks setup done and tells the view login is starting. With biometrics available it hands
     * the plain PIN to fingerprint setup; otherwise it logs the first-login finish and closes with
     * onCancel.
     */
    private void finishPinSetup() {
        dataSource.setPinSetup(true);
        viewHolder.ifPresent(PinPresenterView::onLoginStart);
        if (dataSource.isBiometricAvailable()) {
            viewHolder.ifPresent(view -> view.onFingerprintRequired(pinText.get(), FingerprintMode.SETUP_IN_FIRST_LOGIN));
        } else {
            sdkClient.logEvent(FlowEvent.LoginFirstFinished);
            sdkClient.logScreen(FlowScreen.LoginFirstFinished);
            viewHolder.ifPresent(PinPresenterView::onCancel);
        }
    }

    /**
     * Clears the request and the stored encrypted PIN. A PIN change closes the screen; a first
     * setup continues in finishPinSetup.
     */
    private void onSubmitSuccess() {
        subscription = null;
        dataSource.setEncryptedPin(null);
        if (changingPin) {
            viewHolder.ifPresent(PinPresenterView::onCancel);
        } else {
            finishPinSetup();
        }
    }

    /**
     * Shows the retrying state, blocks input and clears loading, then resends after a longer
     * delay.
     */
    private void scheduleRetry(int delayMs) {
        viewHolder.ifPresent(PinPresenterView::showRetrying);
        enabled.set(false);
        loading.set(false);
        // Back off with random jitter, capped at five minutes.
        if (delayMs == 0) {
            delayMs = 1000;
        } else {
            // A random value in [0, delayMs) is added: 1000 gives 1000 to 1999 ms, and 200000
            // gives 200000 to 399999 ms, which the cap cuts to 300000. At the cap every later sum
            // is clamped again, so the wait stays at 300000.
            delayMs += new SecureRandom().nextInt(delayMs);
            if (delayMs > 5 * 60 * 1000) {
                delayMs = 5 * 60 * 1000;
            }
        }
        submitPinAfterDelay(delayMs);
    }

    /**
     * Puts the heading in messageText and the help line in errorText, chosen by step and
     * changingPin; the confirm wording is the same for both flows.
     */
    private void updatePrompt() {
        if (step == PinStep.CREATE) {
            if (!changingPin) {
                messageText.set("Create PIN");
                errorText.set("Create a six-digit PIN so you can log in quickly and easily");
            } else {
                messageText.set("Change PIN");
                errorText.set("Enter a six-digit PIN");
            }
        } else if (step == PinStep.CONFIRM) {
            messageText.set("Confirm PIN");
            errorText.set("Enter your six-digit PIN again to confirm it");
        }
    }

    @Override
    public String getSubtitle() {
        // CREATE gives initial_pin; any other step gives initial_pin2.
        if (step == PinStep.CREATE) {
            return "initial_pin";
        } else {
            return "initial_pin2";
        }
    }

    @Override
    public boolean canDismiss() {
        // In CREATE the screen cannot be dismissed. In CONFIRM it returns to CREATE: the prompt,
        // the logged screen, the typed text and firstPin are reset, any request is cancelled, the
        // PIN error view is shown, and true is returned.
        if (step == PinStep.CREATE) {
            return false;
        } else if (step == PinStep.CONFIRM) {
            step = PinStep.CREATE;
            updatePrompt();
            sdkClient.logScreen(FlowScreen.InitialPin);
            pinText.set("");
            firstPin = "";
            resetPinFlow();
            viewHolder.ifPresent(PinPresenterView::showPinError);
            return true;
        }
        return false;
    }

    /**
     * If a request was running when the view went away, it is cancelled and retryOnResume is set,
     * so setView sends the PIN again.
     */
    @Override
    protected void onViewCleared() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
            retryOnResume = true;
        }
        resetPinFlow();
    }

    @Override
    public void submit() {
        // loading is true only in CONFIRM with six characters, so any call that gets past this
        // check is already in the confirm step.
        if (!loading.get()) {
            return;
        }

        if (step == PinStep.CONFIRM) {
            analytics.tracker().showSpinner();
            // A mismatch keeps the step and the typed text and only shakes the keypad with an
            // error line. A match stores a new device ID, on first setup only, and sends the PIN
            // at once.
            if (firstPin.equals(pinText.get())) {
                storeNewDeviceId();
                submitPinAfterDelay(0);
            } else {
                viewHolder.ifPresent(PinPresenterView::shakeKeypad);
                errorText.set("This was not the same PIN as on the last screen.");
            }
        }
    }

    public enum ConnectionState {
        HIDDEN, NO_INTERNET, RETRYING
    }

    @Override
    public void appendDigit(int digit) {
        super.appendDigit(digit);

        final String pin = pinText.get();

        // Runs after the base class has handled the digit, and acts only when a CREATE entry
        // reaches six characters.
        if ((step == PinStep.CREATE) && (pin != null) && (pin.length() == 6)) {
            if (WEAK_PINS.contains(pinText.get())) {
                viewHolder.ifPresent(PinPresenterView::shakeKeypad);
                errorText.set("To ensure the app is secure, we don't allow weak or repetitive PINs " +
                        "such as 111111. Please try a different PIN.");
                pinText.set("");
            } else {
                viewHolder.ifPresent(PinPresenterView::onSetupComplete);
                step = PinStep.CONFIRM;
                firstPin = pinText.get();
                // The text is cleared 100 ms later on the current thread's looper. step is already
                // CONFIRM by then, so the callback sees length 0 and leaves loading false.
                new Handler().postDelayed(() -> pinText.set(""), 100);
                updatePrompt();
                // The tracker filter is applied only if setAuthRequest supplied a plan type;
                // signUp picks SIGNUP or LOGIN.
                if (authRequest != null) {
                    analytics.tracker().applyFilter(authRequest, signUp ? AuthFlow.SIGNUP : AuthFlow.LOGIN);
                }
                sdkClient.logScreen(FlowScreen.InitialPin2);
            }
        }
    }

    public void setAuthRequest(PlanType authRequest) {
        this.authRequest = authRequest;
    }

    /**
     * updatePrompt reads this value, so it must be set before setView for the change-PIN wording
     * to appear.
     */
    public void setChangingPin(boolean changingPin) {
        this.changingPin = changingPin;
    }

    public void setSignUp(final boolean signUp) {
        this.signUp = signUp;
    }

    @Override
    public void setView(PinPresenterView view) {
        // Runs on every attach, so the prompt refresh and the InitialPin screen log happen
        // whichever step is current.
        super.setView(view);
        updatePrompt();
        sdkClient.logScreen(FlowScreen.InitialPin);
        if (retryOnResume) {
            retryOnResume = false;
            submitPinAfterDelay(0);
        }
    }

    public enum PinStep {
        CREATE, CONFIRM
    }
}
