/*
 * Holds the forced-upgrade settings as an immutable value: the constructor copies its five
 * arguments into final fields and the getters return them unchanged. Nothing is checked, so any of
 * the strings may be null or empty, and a caller comparing the app's version code with
 * getMinVersionCode must allow for that.
 */
package uk.co.zalmeto.app.utils.content;

/**
 * The forced upgrade content: the minimum version code the app must have, and the text and store
 * link of the upgrade screen.
 */
public class AuthResult {
    private final int minVersionCode;
    private final String header;
    private final String footer;
    private final String playStoreLink;
    private final String upgradeButtonLabel;

    public AuthResult(int minVersionCode, String header, String footer, String playStoreLink,
                      String upgradeButtonLabel) {
        this.minVersionCode = minVersionCode;
        this.header = header;
        this.footer = footer;
        this.playStoreLink = playStoreLink;
        this.upgradeButtonLabel = upgradeButtonLabel;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public String getUpgradeButtonLabel() {
        return upgradeButtonLabel;
    }
}
