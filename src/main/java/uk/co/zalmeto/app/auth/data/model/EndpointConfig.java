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
}
