/*
 * Backs the settings screen. Four observable flags mirror values read from the auth preferences
 * and the notification settings. View callbacks posted through viewState open the PIN,
 * subscription and auto-renew screens. refresh recomputes all four flags and pushes the
 * notifications and auto-renew states to the view. setPinEnabled either removes the stored
 * encrypted PIN or opens PIN setup. setAutoRenew either opens the auto-renew flow, or switches the
 * setting off and records that in analytics. The injected fields must be set before any of these
 * methods run.
 */
package uk.co.zalmeto.app.vertical.settings;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

import uk.co.zalmeto.app.auth.data.AuthPreferences;
import uk.co.zalmeto.app.notifications.NotificationSettings;
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents;
import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;

public class SettingsPresenter extends BasePresenter<SettingsPresenter.SettingsView> {

    public final ObservableBoolean pinEnabled = new ObservableBoolean(false);
    public final ObservableBoolean notificationsEnabled = new ObservableBoolean(false);

    public final ObservableBoolean autoRenewEnabled = new ObservableBoolean(false);
    public final ObservableBoolean fingerprintAvailable = new ObservableBoolean(false);

    @Inject
    NotificationSettings subscriptionRepository;
	
	@Inject
    AuthPreferences authRepository;
	
    @Inject
    AnalyticsEvents preferenceStore;

    @Inject
    public SettingsPresenter() {
        // Does nothing now
    }

    /**
     * Reads whether biometrics are available. refreshState stores this in pinEnabled, and
     * setPinEnabled uses it as a gate.
     */
    private boolean isPinEnabled() {
        return authRepository.isBiometricAvailable();
    }

    /**
     * Reports whether an encrypted PIN is stored; this is the value published as
     * notificationsEnabled.
     */
    private boolean isNotificationsEnabled() {
        return authRepository.hasEncryptedPin();
    }

    /**
     * True only when the setting is enabled and system notifications are on. For example, enabled
     * with system notifications off gives false.
     */
    private boolean hasSubscription() {
        return subscriptionRepository.isEnabled() && subscriptionRepository.isSystemNotificationsEnabled();
    }

    private boolean isSubscribed() {
        return subscriptionRepository.isSystemNotificationsEnabled();
    }

    /**
     * Nulls the stored PIN and clears notificationsEnabled together, so that flag matches without
     * a full refresh. The other flags and the view are not updated.
     */
    private void clearSession() {
        authRepository.setEncryptedPin(null);
        notificationsEnabled.set(false);
    }

    private void openPinSetup() {
        viewState.notifyListener(SettingsView::openPinSetupScreen);
    }

    /**
     * Flags are set before the posts. Each posted lambda reads its flag when it runs rather than
     * capturing the value at this point.
     */
    private void refreshState() {
        pinEnabled.set(isPinEnabled());
        notificationsEnabled.set(isNotificationsEnabled());
        autoRenewEnabled.set(hasSubscription());
        fingerprintAvailable.set(isSubscribed());
        viewState.notifyListener(view -> view.showNotificationsState(notificationsEnabled.get()));
        viewState.notifyListener(view -> view.showAutoRenewState(autoRenewEnabled.get()));
    }

    /**
     * Does nothing unless biometrics are available. Example: with a PIN stored and pinEnabled
     * false, the two values differ and the PIN is cleared. With no PIN and pinEnabled true, setup
     * opens. Equal values return early.
     */
    public void setPinEnabled(boolean pinEnabled) {
        if (isPinEnabled()) {
            if (pinEnabled == isNotificationsEnabled()) {
                return;
            }
            if (isNotificationsEnabled()) {
                clearSession();
            } else
                openPinSetup();
        }
    }

    public void openChangePin() {
        viewState.notifyListener(SettingsView::openChangePinScreen);
    }
	
    void onNotificationsChanged(boolean enabled) {

    }

    /**
     * Compares against the cached flag, so it is only as current as the last refresh. Nothing
     * happens while system notifications are off. Enabling only opens the auto-renew flow and does
     * not change the stored setting here. Disabling writes false and records the toggle, and then
     * refreshState republishes all flags.
     */
    public void setAutoRenew(boolean enabled) {
        if (enabled == autoRenewEnabled.get()) {
            return;
        }
        if (isSubscribed()) {
            if (enabled) {
                viewState.notifyListener(SettingsView::openAutoRenewFlow);
            } else {
                subscriptionRepository.setEnabled(false);
                preferenceStore.trackToggle(false);
            }
            refreshState();
        }
    }
    void onAutoRenewChanged(boolean enabled) {

    }

    public void openSubscription() {
        viewState.notifyListener(SettingsView::openSubscriptionScreen);
    }

    /**
     * Public entry to refreshState; it resyncs all four flags with the stored values.
     */
    public void refresh() {
        refreshState();
    }

    public interface SettingsView extends View2 {
		
        void openPinSetupScreen();
		
        void openChangePinScreen();
        void showNotificationsState(boolean enabled);
        void showAutoRenewState(boolean enabled);

        void openSubscriptionScreen();
        void openAutoRenewFlow();
    }
}
