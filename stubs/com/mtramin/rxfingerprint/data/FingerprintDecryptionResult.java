/*
 * Replacement of RxFingerprint (com.mtramin:rxfingerprint), which is not served here: one scan of
 * a fingerprint decryption. Only an AUTHENTICATED scan carries the decrypted value; a FAILED or
 * HELP scan carries a message for the user instead.
 */
package com.mtramin.rxfingerprint.data;

public class FingerprintDecryptionResult {
    private final FingerprintResult result;
    private final String message;
    private final String decrypted;

    public FingerprintDecryptionResult(FingerprintResult result, String message, String decrypted) {
        this.result = result;
        this.message = message;
        this.decrypted = decrypted;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getDecrypted() {
        return decrypted;
    }

    @Override
    public String toString() {
        return "FingerprintDecryptionResult{result=" + result + ", message=" + message + "}";
    }
}
