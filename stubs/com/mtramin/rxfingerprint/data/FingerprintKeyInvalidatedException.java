/*
 * Replacement of RxFingerprint (com.mtramin:rxfingerprint), which is not served here: the error of
 * a decryption whose value was not encrypted with the current key (in the real library, the key
 * is invalidated when the enrolled fingerprints change). RxFingerprint.keyInvalidated is true
 * for it.
 */
package com.mtramin.rxfingerprint.data;

public class FingerprintKeyInvalidatedException extends Exception {
    public FingerprintKeyInvalidatedException(String message, Throwable cause) {
        super(message, cause);
    }
}
