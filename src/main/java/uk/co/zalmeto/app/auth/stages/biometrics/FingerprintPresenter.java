/*
 * Drives the fingerprint step as the presenter of a FingerprintView. setup stores the mode, PIN
 * and sign-up flag, and setView then starts the step for that mode. Setup modes encrypt the PIN,
 * with a consent prompt first in first-login setup; login modes decrypt the stored encrypted PIN.
 * The view reports each RxFingerprint result through onEncryptResult or onDecryptResult. These
 * count failures in AuthPreferences, save or clear the encrypted PIN, publish status text in
 * messages, and route to the PIN screen or the flow handler.
 */
package uk.co.zalmeto.app.auth.stages.biometrics;

import androidx.databinding.ObservableField;

import com.mtramin.rxfingerprint.data.FingerprintDecryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintEncryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintResult;

import javax.inject.Inject;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.SessionTokens;
import uk.co.zalmeto.app.auth.stages.pin.PinMode;
import uk.co.zalmeto.app.auth.utils.LoginType;
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger;
import uk.co.zalmeto.app.auth.view.ViewContract;
import uk.co.zalmeto.app.auth.view.ViewReference;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics2.AuthFlow;
import uk.co.zalmeto.app.utils.analytics2.Toggle;
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory;
import uk.co.zalmeto.corvettesdk.flow.FlowEvent;
import uk.co.zalmeto.corvettesdk.flow.FlowScreen;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

public class FingerprintPresenter extends ViewReference<FingerprintPresenter.FingerprintView> {
    @Inject public AuthPreferences pinStore;
    @Inject public SessionTokens loginRepository;
    @Inject public AnalyticsTracker keyStore;
    @Inject public AnalyticsEvents authManager;
    @Inject public SplunkLogger eventTracker;
    /**
     * Status text for the scan dialog, which the fragment observes.
     */
    public final ObservableField<String> messages = new ObservableField<>();
    private FingerprintMode mode;
    private String pin;
    /**
     * Once the consent prompt has been answered, a later setView in first-login setup goes
     * straight to encryption instead of prompting again.
     */
    private boolean userAnswered = false;
    /**
     * Chooses the SIGNUP or LOGIN flow label for the toggle analytics.
     */
    private boolean signUp;

    @Inject
    public FingerprintPresenter() {
    }

    private PinMode currentPinMode() {
        return pinModeFor(mode);
    }

    /**
     * Only QUICK_LOGIN maps to a quick PIN login; every other mode, including both setup modes,
     * maps to FULL_LOGIN.
     */
    private PinMode pinModeFor(FingerprintMode mode) {
        switch (mode) {
            case QUICK_LOGIN:
                return PinMode.QUICK_LOGIN;

            case LOGIN: // fallthrough
            case SETUP_FROM_SETTINGS: // fallthrough
            case SETUP_IN_FIRST_LOGIN: // fallthrough
            default:
                return PinMode.FULL_LOGIN;
        }
    }

    /**
     * The limit is three. For example, errorCount 1 in a login mode with recoverable true gives
     * "Try again. You have 2 more tries before you'll have to enter your PIN.", and errorCount 2
     * gives "one more try before". Setup modes end with the cancel-setup wording instead.
     */
    private void showRetryMessage(int errorCount, boolean recoverable) {
        final int retriesLeft = 3 - errorCount;
        String countString = retriesLeft == 1 ? "one more try before" : retriesLeft + " more tries before";
        String recoveryAction = (mode == FingerprintMode.SETUP_IN_FIRST_LOGIN) || (mode == FingerprintMode.SETUP_FROM_SETTINGS) ? " we cancel setting up fingerprint." : " you'll have to enter your PIN.";
        String message = "You have " + countString + recoveryAction;

        messages.set((recoverable ? "Try again. " : "") + message);
    }

    private void setBiometricState(Toggle toggleState) {
        // The toggle is recorded only during first-login setup; all other modes ignore it.
        if (mode == FingerprintMode.SETUP_IN_FIRST_LOGIN) {
            authManager.tracker().setToggle(toggleState, signUp ? AuthFlow.SIGNUP : AuthFlow.LOGIN);
        }
    }

    @Override
    public void clearView() {
        // Stops the scan before the base class drops the view reference.
        viewHolder.ifPresent(FingerprintView::dismissScan);

        super.clearView();
    }

    public String getSkipLabel() {
        if (mode != FingerprintMode.LOGIN && mode != FingerprintMode.QUICK_LOGIN) {
            return "Skip fingerprint";
        }

        return "Use PIN";
    }

    void logError(Throwable error, ErrorCategory category) {
        eventTracker.logException(error, category);
    }

    public void onUseFingerprint() {
        // Recorded so that re-attaching the view skips the consent prompt.
        userAnswered = true;
        eventTracker.trackScreen(FlowScreen.EnableBiometric);

        viewHolder.ifPresent(view -> view.startEncryption(pin));
    }

    public void onNotNow() {
        userAnswered = true;
        setBiometricState(Toggle.OFF);

        viewHolder.ifPresent(FingerprintView::exitToPin);
    }

    public void onUsePin(boolean clearExisting) {
        // true drops the stored encrypted PIN.
        if (clearExisting) {
            pinStore.setEncryptedPin(null);
        }

        // Setup modes leave through exitToPin, and login modes open PIN entry with no PIN. Either
        // way the toggle is recorded OFF, which only has an effect in first-login setup.
        if (mode != FingerprintMode.LOGIN && mode != FingerprintMode.QUICK_LOGIN) {
            viewHolder.ifPresent(FingerprintView::exitToPin);
        } else {
            viewHolder.ifPresent(view -> view.navigateToPin(null, currentPinMode()));
        }

        setBiometricState(Toggle.OFF);
    }

    public void onDecryptResult(FingerprintDecryptionResult result) {
        AuthEventLogger.logLogInAttempt(keyStore, LoginType.BIOMETRIC);

        if (mode != FingerprintMode.SETUP_FROM_SETTINGS) {
            authManager.tracker().trackBiometricLoginResult();
        }

        // HELP only updates the status text and leaves the scan running.
        if (result.getResult() == FingerprintResult.HELP) {
            messages.set(result.getMessage());
        } else if (result.getResult() == FingerprintResult.FAILED) {
            // The count is the value after incrementing and is persisted across scans. Counts 1
            // and 2 show retry text, and 3 clears the encrypted PIN and falls back to PIN entry.
            int retry = pinStore.incrementAttemptCount();
            if (retry == 3) {
                pinStore.setEncryptedPin(null);

                viewHolder.ifPresent(view -> view.navigateToPin(null, currentPinMode()));
            } else {
                showRetryMessage(retry, true);
            }
        } else if (result.getResult() == FingerprintResult.AUTHENTICATED) {
            // Resetting here lets the next failure start again from 1.
            pinStore.resetAttemptCount();
            viewHolder.ifPresent(view -> view.navigateToPin(result.getDecrypted(), currentPinMode()));
            messages.set("Success!");
            if (mode == FingerprintMode.LOGIN) {
                authManager.tracker().onStop();
            }
        } else {
            // Any other result is logged and reported, and the view decides by mode what happens
            // in onSetupFailed.
            String logMessage = String.format("Unknown result decrypting with the fingerprint: %s", result);
            timber.log.Timber.e(logMessage);
            eventTracker.logMessage(logMessage, ErrorCategory.Biometric);
            viewHolder.ifPresent(view -> view.onSetupFailed(mode));
            messages.set("Error.");
        }
    }

    public void onEncryptResult(FingerprintEncryptionResult result) {
        if (result.getResult() == FingerprintResult.HELP) {
            messages.set(result.getMessage());
        } else if (result.getResult() == FingerprintResult.FAILED) {
            int retry = pinStore.incrementAttemptCount();
            // On the third failure setup is abandoned: the stored PIN is cleared, the view exits
            // and shows an error toast, and the toggle is recorded OFF.
            if (retry >= 3) {
                pinStore.setEncryptedPin(null);

                viewHolder.ifPresent(FingerprintView::exitToPin);
                viewHolder.ifPresent(FingerprintView::showSetupError);
                setBiometricState(Toggle.OFF);
            } else {
                showRetryMessage(retry, true);
            }
        } else if (result.getResult() == FingerprintResult.AUTHENTICATED) {
            viewHolder.ifPresent(FingerprintView::markFingerprintSetupDone);
            pinStore.resetAttemptCount();
            // Saves the ciphertext from RxFingerprint, which later login modes pass to
            // startDecryption.
            pinStore.setEncryptedPin(result.getEncrypted());
            messages.set("Success!");

            if (mode == FingerprintMode.SETUP_IN_FIRST_LOGIN) {
                eventTracker.trackEvent(FlowEvent.LoginFirstFinished);
                eventTracker.trackScreen(FlowScreen.LoginFirstFinished);

                setBiometricState(Toggle.ON);
            }

            viewHolder.ifPresent(FingerprintView::exitToPin);
        } else {
            String logMessage = String.format("Unknown result encrypting with fingerprint: %s", result);
            timber.log.Timber.e(logMessage);
            eventTracker.logMessage(logMessage, ErrorCategory.Biometric);
            setBiometricState(Toggle.OFF);
            viewHolder.ifPresent(view -> view.onSetupFailed(mode));
            messages.set("Error.");
        }
    }

    public void setup(FingerprintMode mode, String pin, boolean signUp) {
        // Setup modes need a PIN to encrypt, so a null PIN is rejected for them. Login modes may
        // pass null because decryption uses the stored encrypted PIN.
        if (((mode == FingerprintMode.SETUP_IN_FIRST_LOGIN) || (mode == FingerprintMode.SETUP_FROM_SETTINGS)) && (pin == null)) {
            throw new IllegalArgumentException("Need a pin if we're in a setup mode.");
        }

        // This must run before setView, whose switch reads mode.
        this.mode = mode;
        this.pin = pin;
        this.signUp = signUp;
    }

    @Override
    public void setView(FingerprintView view) {
        super.setView(view);

        switch (mode) {
            case SETUP_IN_FIRST_LOGIN:
                if (userAnswered) {
                    view.startEncryption(pin);
                } else {
                    view.showEnableBiometricPrompt();
                }

                break;

            case SETUP_FROM_SETTINGS:
                view.startEncryption(pin);

                break;

            case QUICK_LOGIN: // fallthrough
            case LOGIN:
                eventTracker.trackScreen(FlowScreen.LoginBiometric);
                viewHolder.ifPresent(target -> target.startDecryption(pinStore.getEncryptedPin()));

                int retries = pinStore.getAttemptCount();
                // A non-zero count left by earlier failed scans is shown without the "Try again."
                // prefix. For example, count 2 gives "You have one more try before you'll have to
                // enter your PIN."
                if (retries == 0) {
                    messages.set("Scan your fingerprint to continue.");
                } else {
                    showRetryMessage(retries, false);
                }

                break;
        }
    }

    /**
     * The operations the presenter calls on its view. The fragment implements each of them.
     */
    public interface FingerprintView extends ViewContract {
        void dismissScan();
        void navigateToPin(String pin, PinMode mode);
        void startEncryption(String pin);

        void showEnableBiometricPrompt();

        void showSetupError();

        void exitToPin();

        void markFingerprintSetupDone();

        void startDecryption(String pin);

        void onSetupFailed(FingerprintMode mode);
    }
}
