/*
 * Abstract base for the PIN-entry presenters, holding the injected services, the observable fields
 * the layout binds to, and the digit editing shared by PinSetupPresenter and PinLoginPresenter.
 * appendDigit and deleteDigit are the only shown code that changes pinText. Subclasses supply the
 * subtitle and what submit does. Results go back to the screen through the nested PinPresenterView
 * contract, which PinFrag implements.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput;
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials;
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode;
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials;
import uk.co.zalmeto.app.auth.stages.pin.service.PinService;
import uk.co.zalmeto.app.auth.utils.Dismissible;
import uk.co.zalmeto.app.auth.view.ViewContract;
import uk.co.zalmeto.app.auth.view.ViewReference;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.analytics.AnalyticsTracker;
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger;

/**
 * Keeps the PIN as data-bound text and sends view commands through viewHolder.
 */
public abstract class BasePinPresenter extends ViewReference<BasePinPresenter.PinPresenterView> implements Dismissible {
    /**
     * Field-injected; for PinLoginPresenter, PinPresenterFactory fills this with its main
     * scheduler, while the I/O scheduler goes to the constructor instead.
     */
    @Inject public Scheduler scheduler;
    @Inject public PinService service;
    @Inject public SplunkLogger sdkClient;
    @Inject public AnalyticsTracker appUtils;
    @Inject public AuthPreferences dataSource;
    @Inject public AnalyticsEvents analytics;

    /**
     * Starts as the empty string rather than null, so the first appendDigit passes its null check,
     * e.g. "" plus 4 gives "4".
     */
    public final ObservableField<String> pinText = new ObservableField<>("");
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<String> errorText = new ObservableField<>();
    public final ObservableField<String> messageText = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    public final ObservableBoolean visible = new ObservableBoolean(false);


    public void deleteDigit() {
        String pin = pinText.get();
        // A null or empty PIN has nothing to remove, so the logo is shaken as feedback instead of
        // changing the text.
        if (pin == null || pin.length() <= 0) {
            viewHolder.ifPresent(PinPresenterView::shakeLogo);
        } else {
            // Drops only the last character, e.g. "1234" becomes "123".
            pinText.set(pin.substring(0, pin.length() - 1));
        }
    }

    public void appendDigit(int number) {
        String current = pinText.get();
        // Caps the PIN at six characters: with "123456" a further press is ignored with no shake,
        // and "12345" plus 7 becomes "123457".
        if (current != null && current.length() < 6) {
            pinText.set(pinText.get() + number);
        }
    }

    public abstract String getSubtitle();

    public abstract void submit();

    /**
     * Callbacks a presenter sends to its screen; PinFrag implements every one, turning them into
     * navigation, toasts, shakes and banner animations.
     */
    public interface PinPresenterView extends ViewContract {
        void onPresenterReady();

        void shakeLogo();

        void shakeKeypad();

        void hideProgress();

        void onSetupComplete();

        void onLoginStart();

        void onFingerprintRequired(String pin, FingerprintMode status);

        void onCredentialsReceived(IdaasCredentials credentials);

        void onWebViewResult(CorvetteWebViewOutput outputData, CorvetteIdaasCredentials response);

        void onNetworkError();

        void onSignInRequired();  // user hasn't signed in with username/password, do that

        void onFailure();  // user can't proceed, either in setup or when changing pin

        void onCancel();

        void showPinError();

        void showRetrying();
    }
}
