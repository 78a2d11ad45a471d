/*
 * Replacement of RxFingerprint (com.mtramin:rxfingerprint), which is not served here: one scan of
 * a fingerprint encryption. Only an AUTHENTICATED scan carries the encrypted value, as Base64; a
 * FAILED or HELP scan carries a message for the user instead.
 */
package com.mtramin.rxfingerprint.data;

public class FingerprintEncryptionResult {
    private final FingerprintResult result;
    private final String message;
    private final String encrypted;

    public FingerprintEncryptionResult(FingerprintResult result, String message, String encrypted) {
        this.result = result;
        this.message = message;
        this.encrypted = encrypted;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getEncrypted() {
        return encrypted;
    }

    @Override
    public String toString() {
        return "FingerprintEncryptionResult{result=" + result + ", message=" + message + "}";
    }
}
