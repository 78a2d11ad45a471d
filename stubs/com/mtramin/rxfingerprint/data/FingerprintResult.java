/*
 * Replacement of RxFingerprint (com.mtramin:rxfingerprint), which is not served here: what a
 * fingerprint scan came to.
 */
package com.mtramin.rxfingerprint.data;

public enum FingerprintResult {
    FAILED,
    HELP,
    AUTHENTICATED
}
