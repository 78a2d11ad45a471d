package uk.co.zalmeto.app.utils.content;

/**
 * Lists content entries, each tied to a fixed identifier string. ContentManager uses that string
 * both as the repository entry id and as the mock file name.
 */
public enum ContentId {
    TEST_ID("test-id"),
    FORCED_UPGRADE_ID("3hh5KwaplKQo8Q24OMIEke"),
    TERMS_AND_CONDITIONS_ID("5N4UaabtkcQ8ok6KEI06MA"),
    PRIVACY_POLICY_ID("6uipg8WYeICsCCYE6mWocU"),
    FEATURE_FLAGS("42orjlSrh6o0CqKKgi24Ms"),
    NOTIFICATIONS_ENABLE_SCREEN_ID("3WeGjHme8wmWgw0wUAmOsU"),
    TIPS("4ijpo6VLJuMoywiu48sM6E");

    private String value;

    ContentId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
