/*
 * Runs the fingerprint step of the login flow. The fragment reads its navigation arguments and
 * configures the injected presenter, then acts as that presenter's view: it shows dialogs and runs
 * RxFingerprint encrypt or decrypt calls, and passes their results back to the presenter. The
 * presenter's messages field is copied into the scan dialog's status text by a property-changed
 * callback. That callback is attached when a scan dialog opens and detached when the view is
 * destroyed. The mode from the arguments decides the screen name, what canDismiss does, and where
 * a failed setup leads.
 */
package uk.co.zalmeto.app.auth.stages.biometrics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.navigation.fragment.NavHostFragment;

import com.mtramin.rxfingerprint.RxFingerprint;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.IdaasRootActivity;
import uk.co.zalmeto.app.auth.stages.pin.PinMode;
import uk.co.zalmeto.app.auth.utils.Dismissible;
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger;
import uk.co.zalmeto.app.auth.view.LoginStage;
import uk.co.zalmeto.app.auth.view.PresenterFragment;
import uk.co.zalmeto.app.auth.view.ViewContract;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory;

public class FingerprintFrag extends PresenterFragment implements FingerprintPresenter.FingerprintView, Dismissible {

    /**
     * The fragment works through activePresenter, which bindPresenter copies from this field in
     * onCreateView.
     */
    @Inject
    FingerprintPresenter presenter;
    @Inject AnalyticsTracker keyStore;
    @Inject AnalyticsEvents authManager;

    /**
     * Null until onCreateView runs bindPresenter, and every dialog button handler and
     * RxFingerprint callback calls through it.
     */
    private FingerprintPresenter activePresenter;
    /**
     * Kept so dismissScan and the RxFingerprint error handlers can close the scan dialog before a
     * follow-up dialog appears.
     */
    private androidx.appcompat.app.AlertDialog scanDialog;
    /**
     * Subscription to the running RxFingerprint encrypt or decrypt call, which dismissScan
     * disposes.
     */
    private Disposable pinDisposable;
    /**
     * Points into the most recently inflated scan layout and stays null until the first scan
     * dialog is shown.
     */
    private TextView statusText;
    /**
     * Copied from the navigation arguments in onViewCreated and read by canDismiss, getScreenName
     * and markFingerprintSetupDone.
     */
    private FingerprintMode mode;
    private Observable.OnPropertyChangedCallback statusCallback;

    /**
     * Shown when decryption fails because the key was invalidated. Passing true makes the
     * presenter clear the stored encrypted PIN before falling back to PIN entry.
     */
    private void showFingerprintChangedDialog() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getIdaasActivity());

        alert.setTitle("Use PIN");
        alert.setMessage("You've added a new fingerprint to your device and will need to log in with your PIN and re-enable this in settings.");

        alert.setPositiveButton("Use PIN", (dialog, which) -> activePresenter.onUsePin(true));
        // The dialog cannot be cancelled, so its button is the only way forward.
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Shown for any other decryption failure. Passing false keeps the stored encrypted PIN.
     */
    private void showScanErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getIdaasActivity());

        alert.setTitle("Use PIN");
        alert.setMessage("An error occurred while scanning your fingerprint.");

        alert.setPositiveButton("Use PIN", (dialog, which) -> activePresenter.onUsePin(false));
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Shown when encryption during setup fails. Like the scan error dialog, it leaves the stored
     * PIN untouched and moves on through onUsePin(false).
     */
    private void showRecognitionErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getIdaasActivity());

        alert.setTitle("Use PIN");
        alert.setMessage("There's been an error recognising your fingerprint. Next time, you'll have to use your PIN.");

        alert.setPositiveButton("Skip fingerprint", (dialog, which) -> activePresenter.onUsePin(false));
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Inflates a fresh scan layout on every call and points statusText at it, then registers
     * statusCallback so later presenter messages update that text.
     */
    private void showScanDialog() {
        View scanView = LayoutInflater.from(getContext()).inflate(R.layout.view_fingerprint_scan, null);
        statusText = scanView.findViewById(R.id.fingerprint_status);
        activePresenter.messages.addOnPropertyChangedCallback(statusCallback);

        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getIdaasActivity());
        alert.setView(scanView);
        alert.setCancelable(false);

        // The label depends on mode: "Use PIN" for the two login modes, "Skip fingerprint"
        // otherwise.
        alert.setNegativeButton(activePresenter.getSkipLabel(), (dialog, which) -> activePresenter.onUsePin(false));

        // show() returns the created dialog, which is kept so it can be dismissed later.
        scanDialog = alert.show();
    }

    @Override
    protected LoginStage getStage() {
        return LoginStage.BIOMETRIC;
    }

    @Override
    public FingerprintPresenter getPresenter() {
        return activePresenter;
    }

    @Override
    protected ViewContract getViewContract() {
        return getFragmentView();
    }

    /**
     * Returns the fragment itself as the view contract, and getViewContract goes through this
     * method.
     */
    protected FingerprintPresenter.FingerprintView getFragmentView() {
        return this;
    }

    private void bindPresenter() {
        activePresenter = presenter;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_fingerprint, container, false);

        // This must happen here because onViewCreated, which runs after onCreateView, calls setup
        // on activePresenter.
        bindPresenter();


        return root;
    }

    @Override
    public void onDestroyView() {
        // Detaches the mirror so presenter messages no longer reach a destroyed view's text.
        activePresenter.messages.removeOnPropertyChangedCallback(statusCallback);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments, setup is never called on the presenter and mode stays null.
        if (arguments != null) {
            FingerprintFragArgs args = FingerprintFragArgs.fromBundle(arguments);
            this.mode = args.getMode();

            // setup throws IllegalArgumentException for either setup mode when the PIN argument is
            // null.
            activePresenter.setup(args.getMode(), args.getPin(), args.getRegistration());

            // Only first-login setup advances the analytics step tracker.
            if (args.getMode() == FingerprintMode.SETUP_IN_FIRST_LOGIN) {
                authManager.tracker().showNextStep();
            }
        }

        // Mirrors the presenter's status messages into the scan dialog.
        statusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Fires on every change to messages. statusText is null until the first scan
                // dialog has been inflated, hence the check.
                if (sender instanceof ObservableField) {
                    if (statusText != null) {
                        statusText.setText(((ObservableField<? extends String>) sender).get());
                    }
                }
            }
        };
    }

    /**
     * The cast is unchecked, so the hosting activity must be an IdaasRootActivity.
     */
    private IdaasRootActivity getIdaasActivity() {
        return (IdaasRootActivity) getActivity();
    }

    /**
     * Closes the scan dialog and cancels the pending fingerprint operation. The presenter calls
     * this from clearView.
     */
    @Override
    public void dismissScan() {
        if (scanDialog != null) {
            scanDialog.dismiss();
        }
        if (pinDisposable != null) {
            pinDisposable.dispose();
        }
    }

    @Override
    public void navigateToPin(String pin, PinMode mode) {
        NavHostFragment.findNavController(this)
                .navigate(PinFragmentDirections.Companion.postFingerprintLogin(mode, pin, false));
    }

    @Override
    public boolean canDismiss() {
        // Once the leave has been confirmed, the leave dialog is closed and the dismiss proceeds.
        if (getIdaasActivity().isLeaveConfirmed()) {
            getIdaasActivity().dismissLeaveDialog();
            return true;
        }

        // First-login setup asks for leave confirmation, both login modes send the app to the
        // background, and settings setup refuses the dismiss.
        switch (mode) {
            case SETUP_IN_FIRST_LOGIN:
                getIdaasActivity().showLeaveDialog(getResources().getString(R.string.logout_check_text));
                return true;

            case QUICK_LOGIN: // fallthrough
            case LOGIN:
                getIdaasActivity().sendToBackground();
                return true;

            case SETUP_FROM_SETTINGS:
            default:
                return false;
        }
    }

    @Override
    public void startEncryption(String pin) {
        showScanDialog();

        // The operation only starts while the fragment has a context.
        if (getContext() != null) {
            pinDisposable = RxFingerprint.encrypt(getContext(), pin)
                    .subscribe(result -> activePresenter.onEncryptResult(result),
                            error -> {
                                timber.log.Timber.e(error, "Error encrypting pin");
                                activePresenter.logError(error, ErrorCategory.Biometric);

                                if (scanDialog != null) {
                                    scanDialog.dismiss();
                                }

                                showRecognitionErrorDialog();
                            });
        }
    }

    @Override
    public void startDecryption(String pin) {
        showScanDialog();

        if (getContext() != null) {
            pinDisposable = RxFingerprint.decrypt(getContext(), pin)
                    .subscribe(result -> activePresenter.onDecryptResult(result),
                            error -> {
                                if (scanDialog != null) {
                                    scanDialog.dismiss();
                                }
                                // An invalidated key comes from a change in enrolled fingerprints.
                                // It is logged at debug level, not sent to the presenter's error
                                // log, and leads to the dialog that clears the stored PIN.
                                if (RxFingerprint.keyInvalidated(error)) {
                                    timber.log.Timber.d(error, "Error decrypting pin caused by change in fingerprint enrollments");
                                    showFingerprintChangedDialog();
                                } else {
                                    timber.log.Timber.e(error, "General error decrypting pin");
                                    activePresenter.logError(error, ErrorCategory.Biometric);
                                    showScanErrorDialog();
                                }
                            });
        }
    }

    @Override
    public void showEnableBiometricPrompt() {
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getIdaasActivity());

        alert.setTitle("Enable fingerprint login?");
        alert.setMessage("Log in quickly and easily using your fingerprint.");

        alert.setPositiveButton("Use fingerprint", (dialog, which) -> activePresenter.onUseFingerprint());
        alert.setNegativeButton("Not now", (dialog, which) -> activePresenter.onNotNow());
        alert.setCancelable(false);

        alert.show();
    }

    @Override
    public String getScreenName() {
        // Both login modes report the login screen name. Either setup mode, or a null mode,
        // reports the enable screen.
        if ((mode == FingerprintMode.LOGIN) || (mode == FingerprintMode.QUICK_LOGIN)) {
            return "login_biometric";
        } else {
            return "enable_biometric";
        }
    }

    @Override
    public void showSetupError() {
        Toast.makeText(getContext(), "Unable to setup fingerprint", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void exitToPin() {
        getFlowHandler().onFlowStarted();
    }

    @Override
    public void markFingerprintSetupDone() {
        // The setup analytics view is logged only for first-login setup.
        if (getArguments() != null && mode == FingerprintMode.SETUP_IN_FIRST_LOGIN) {
            AuthEventLogger.logSetupBiometricsView(keyStore);
        }
    }

    @Override
    public void onSetupFailed(FingerprintMode mode) {
        Context context = getContext();
        if (context != null) {
            switch (mode) {
                case SETUP_IN_FIRST_LOGIN: // fallthrough
                case SETUP_FROM_SETTINGS:
                    Toast.makeText(context, "Failed to setup fingerprint. Try again in More.", Toast.LENGTH_SHORT).show();
                    getFlowHandler().onFlowStarted();
                    break;

                case LOGIN:
                    NavHostFragment.findNavController(this)
                            .navigate(PinFragmentDirections.Companion.postFingerprintLogin(PinMode.FULL_LOGIN, null, false));
                    break;

                case QUICK_LOGIN:
                default:
                    break;
            }
        }
    }
}
