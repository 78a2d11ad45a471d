/*
 * Replacement of Splunk MINT (com.splunk.mint:mint), which is not served here: the level of a
 * logged event (only the level the app uses).
 */
package com.splunk.mint;

public enum MintLogLevel {
    Info
}
