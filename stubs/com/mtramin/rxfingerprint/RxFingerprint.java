/*
 * Replacement of RxFingerprint (com.mtramin:rxfingerprint), which is not served here: encrypts and
 * decrypts a string after a fingerprint scan. The sensor is a stand-in (available, and each scan
 * authenticates, unless set otherwise with setAvailable and setNextScanResults); the encryption is
 * real, AES/GCM with a key generated once per process, and the encrypted value is Base64.
 */
package com.mtramin.rxfingerprint;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.mtramin.rxfingerprint.data.FingerprintDecryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintEncryptionResult;
import com.mtramin.rxfingerprint.data.FingerprintKeyInvalidatedException;
import com.mtramin.rxfingerprint.data.FingerprintResult;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class RxFingerprint {
    private static final String TAG = "RxFingerprint";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;
    private static final String FAILED_MESSAGE = "Fingerprint not recognized. Try again.";
    private static final String HELP_MESSAGE = "Place your finger on the sensor again.";

    private static boolean available = true;
    private static final Deque<FingerprintResult> nextScans = new ArrayDeque<>();
    private static SecretKey key;
    private static boolean loggingEnabled = true;

    private RxFingerprint() {
    }

    /**
     * The context is ignored and the flag from setAvailable is returned, whereas RxFingerprint
     * asks the device's fingerprint hardware whether a sensor exists and a fingerprint is
     * enrolled.
     */
    public static synchronized boolean isAvailable(Context context) {
        return available;
    }

    /** Sets whether the device has a fingerprint sensor with an enrolled fingerprint. */
    public static synchronized void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    /**
     * Sets the scans that the next encryptions and decryptions see, in order. Each one takes
     * scans until one authenticates; if the queue runs out before that, it waits for a scan that
     * never comes (until disposed). With no scans set, a request gets one scan that authenticates.
     */
    public static synchronized void setNextScanResults(FingerprintResult... results) {
        nextScans.clear();
        nextScans.addAll(Arrays.asList(results));
    }

    /**
     * Drops the key, as a change of the enrolled fingerprints does: values encrypted before can no
     * longer be decrypted, and the next encryption makes a new key.
     */
    public static synchronized void invalidateKey() {
        key = null;
    }

    public static synchronized void disableLogging() {
        loggingEnabled = false;
    }

    /** True when the error says that the value was not encrypted with the current key. */
    public static boolean keyInvalidated(Throwable throwable) {
        return throwable instanceof FingerprintKeyInvalidatedException;
    }

    /** Encrypts the value once a scan authenticates; emits every scan, and completes after that one. */
    public static Observable<FingerprintEncryptionResult> encrypt(Context context, String toEncrypt) {
        return Observable.create(emitter -> {
            checkAvailable();
            FingerprintResult scan = nextScan(true);
            while (scan != null && !emitter.isDisposed()) {
                log("encryption scan " + scan);
                if (scan == FingerprintResult.AUTHENTICATED) {
                    emitter.onNext(new FingerprintEncryptionResult(scan, null, encryptWithKey(toEncrypt)));
                    emitter.onComplete();
                    return;
                }
                emitter.onNext(new FingerprintEncryptionResult(scan, messageOf(scan), null));
                scan = nextScan(false);
            }
        });
    }

    /**
     * Decrypts a value that encrypt produced once a scan authenticates; emits every scan, and
     * completes after that one. A value not encrypted with the current key fails with
     * FingerprintKeyInvalidatedException.
     */
    public static Observable<FingerprintDecryptionResult> decrypt(Context context, String encrypted) {
        return Observable.create(emitter -> {
            checkAvailable();
            FingerprintResult scan = nextScan(true);
            while (scan != null && !emitter.isDisposed()) {
                log("decryption scan " + scan);
                if (scan == FingerprintResult.AUTHENTICATED) {
                    emitter.onNext(new FingerprintDecryptionResult(scan, null, decryptWithKey(encrypted)));
                    emitter.onComplete();
                    return;
                }
                emitter.onNext(new FingerprintDecryptionResult(scan, messageOf(scan), null));
                scan = nextScan(false);
            }
        });
    }

    private static synchronized void checkAvailable() {
        if (!available) {
            throw new IllegalStateException("Fingerprint authentication is not available on this device");
        }
    }

    /** The next scan; the first scan of a request authenticates when no scans were set. */
    private static synchronized FingerprintResult nextScan(boolean first) {
        FingerprintResult scan = nextScans.poll();
        if (scan == null && first) {
            scan = FingerprintResult.AUTHENTICATED;
        }
        return scan;
    }

    private static String messageOf(FingerprintResult scan) {
        return scan == FingerprintResult.HELP ? HELP_MESSAGE : FAILED_MESSAGE;
    }

    /**
     * RxFingerprint keeps its key in the Android keystore, where it lasts across restarts, but
     * this key lives only in this field. A new process therefore makes a new key, and a value
     * encrypted in an earlier run then fails the GCM tag check in decryptWithKey and surfaces as
     * FingerprintKeyInvalidatedException.
     */
    private static synchronized SecretKey key() throws GeneralSecurityException {
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            key = generator.generateKey();
        }
        return key;
    }

    /** Base64 of the IV followed by the ciphertext and its tag. */
    private static String encryptWithKey(String value) throws GeneralSecurityException {
        byte[] iv = new byte[IV_BYTES];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_BYTES + sealed.length];
        System.arraycopy(iv, 0, out, 0, IV_BYTES);
        System.arraycopy(sealed, 0, out, IV_BYTES, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static String decryptWithKey(String encrypted)
            throws GeneralSecurityException, FingerprintKeyInvalidatedException {
        byte[] in;
        try {
            in = Base64.decode(encrypted, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new FingerprintKeyInvalidatedException("The value is not one that encrypt produced", e);
        }
        if (in.length < IV_BYTES + TAG_BITS / 8) {
            throw new FingerprintKeyInvalidatedException("The value is not one that encrypt produced", null);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
        try {
            byte[] plain = cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (AEADBadTagException e) {
            throw new FingerprintKeyInvalidatedException("The value was not encrypted with the current key", e);
        }
    }

    private static synchronized void log(String message) {
        if (loggingEnabled) {
            Log.d(TAG, message);
        }
    }
}
