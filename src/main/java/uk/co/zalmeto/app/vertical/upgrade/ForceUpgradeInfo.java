package uk.co.zalmeto.app.vertical.upgrade;

/**
 * Models a class that contains the info required to notify user to install new build.
 */

public class ForceUpgradeInfo {
    private final String header;
    private final String footer;
    private final String upgradeButtonLabel;
    /**
     * Passed in by the caller, not worked out from the label, so the two can disagree.
     */
    private final boolean showUpgradeButton;

    /**
     * Creates model for upgrade info.
     *
     * @param header             header text
     * @param footer             footer text
     * @param upgradeButtonLabel upgrade button text
     * @param showUpgradeButton  if button should be shown
     */
    public ForceUpgradeInfo(String header, String footer, String upgradeButtonLabel, boolean showUpgradeButton) {
        this.header = header;
        this.footer = footer;
        this.upgradeButtonLabel = upgradeButtonLabel;
        this.showUpgradeButton = showUpgradeButton;
    }

    public boolean getShowUpgradeButton() {
        return showUpgradeButton;
    }

    public String getUpgradeButtonLabel() {
        return upgradeButtonLabel;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }
}
