/*
 * Holds an access token and a refresh token in memory only, with plain getters and setters. Both
 * start as null, clear sets both back to null, and nothing is persisted.
 */
package uk.co.zalmeto.app.auth.data;

public class SessionTokens {
    private String accessToken;
    private String refreshToken;

    public void clear() {
        this.accessToken = null;
        this.refreshToken = null;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setAccessToken(String str) {
        this.accessToken = str;
    }

    public void setRefreshToken(String str) {
        this.refreshToken = str;
    }
}
