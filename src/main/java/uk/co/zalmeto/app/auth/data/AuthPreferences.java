/*
 * Stores authentication state in one SharedPreferences file: a device id, an encrypted PIN string,
 * a pin-setup flag and two integer counters. It also answers whether biometric hardware is usable,
 * through an AvailabilityChecker. Every write goes through edit() and apply(), so memory updates
 * at once and the disk write happens asynchronously.
 */
package uk.co.zalmeto.app.auth.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mtramin.rxfingerprint.RxFingerprint;

import uk.co.zalmeto.app.auth.utils.AvailabilityChecker;

public class AuthPreferences {
    private final AvailabilityChecker biometricHelper;
    private final SharedPreferences preferences;

    public AuthPreferences(SharedPreferences sharedPreferences, AvailabilityChecker availabilityChecker) {
        this.preferences = sharedPreferences;
        this.biometricHelper = availabilityChecker;
    }

    public static AuthPreferences create(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. The anonymous checker keeps the context and asks
        // RxFingerprint on every call, so availability is never cached.
        return new AuthPreferences(context.getSharedPreferences("idaas_prefs.xml", 0), new AvailabilityChecker() {
            @Override
            public final boolean isAvailable() {
                return RxFingerprint.isAvailable(context);
            }
        });
    }

    /**
     * Removes every key in this file, including the device id, the encrypted PIN, the pin-setup
     * flag and both counters.
     */
    public void clearAll() {
        this.preferences.edit().clear().apply();
    }

    public String getDeviceId() {
        return this.preferences.getString("deviceId", null);
    }

    public String getEncryptedPin() {
        return this.preferences.getString("encryptedPin", null);
    }

    public int getAttemptCount() {
        return this.preferences.getInt("u123nal123ka", 0);
    }

    public int getRetryCount() {
        return this.preferences.getInt("slkjerna,m34lk", 0);
    }

    public int incrementAttemptCount() {
        // With nothing stored, the read gives 0, so the first call writes and returns 1. The
        // returned count is known before apply finishes writing.
        int attemptCount = getAttemptCount() + 1;
        this.preferences.edit().putInt("u123nal123ka", attemptCount).apply();
        return attemptCount;
    }

    public int incrementRetryCount() {
        int retryCount = getRetryCount() + 1;
        this.preferences.edit().putInt("slkjerna,m34lk", retryCount).apply();
        return retryCount;
    }

    /**
     * setEncryptedPin(null) removes the key, since putString with null acts as remove, and after
     * that this returns false.
     */
    public boolean hasEncryptedPin() {
        return getEncryptedPin() != null;
    }

    public boolean isBiometricAvailable() {
        return this.biometricHelper.isAvailable();
    }

    public boolean isPinSetup() {
        return this.preferences.getBoolean("pinSetup", false);
    }

    /**
     * Removing the key gives the same read result as writing 0, because getAttemptCount defaults
     * to 0.
     */
    public void resetAttemptCount() {
        this.preferences.edit().remove("u123nal123ka").apply();
    }

    public void resetRetryCount() {
        this.preferences.edit().remove("slkjerna,m34lk").apply();
    }

    public void setDeviceId(String str) {
        this.preferences.edit().putString("deviceId", str).apply();
    }

    public void setEncryptedPin(String str) {
        this.preferences.edit().putString("encryptedPin", str).apply();
    }

    public void setPinSetup(boolean z) {
        this.preferences.edit().putBoolean("pinSetup", z).apply();
    }
}
