package uk.co.zalmeto.app.auth.data.model;

public class EndpointConfig {
    private String baseUrl = "https://www.auth-portal.example";

    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Null restores the default base URL instead of storing null.
     */
    public void setBaseUrl(String str) {
        if (str == null) {
            str = "https://www.auth-portal.example";
        }
        this.baseUrl = str;
    }

    public String getCallbackUrl() {
        return "authapp://mobileauth";
    }

    /**
     * The identity service knows the app by its callback URL, so the client id is that URL: the
     * sign in ends with a redirect to an address that starts with it.
     */
    public String getClientId() {
        return getCallbackUrl();
    }
}
