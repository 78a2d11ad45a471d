package uk.co.zalmeto.corvettesdk;

/**
 * Tenant-specific configuration for the SDK: the base URL, the service name and the tenant.
 */
public class EndpointConfig {

    // Falls back to the default host when unset or empty
    private String baseUrl;
    /**
     * For example, an empty string set here still yields the default host.
     */
    public String getBaseUrl() {
        return baseUrl != null && !baseUrl.isEmpty() ? baseUrl : "https://portal.example";
    }
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    /**
     * The name of the retail brand. Falls back to a default name when unset or empty.
     */
    private String serviceName;
    /**
     * There is no setter, so this always returns the default name.
     */
    public String getServiceName() {
        return serviceName != null && !serviceName.isEmpty() ? serviceName : "creditmatcher";
    }

    /**
     * Indicates which tenant is hosting the app.
     */
    private String tenant;
    /**
     * Unlike the other getters, this has no fallback and may return null.
     */
    public String getTenant() {
        return tenant;
    }
    public void setTenant(String tenant) {
        this.tenant = tenant;
    }
}
