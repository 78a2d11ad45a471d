/*
 * Holds user data in mutable fields: the customer, a capability map, the summary, the credit
 * report, contact reasons and a few flags. isEmpty looks only at customer, capabilities and
 * summary, so a helper holding just a credit report still counts as empty. clear resets seven
 * fields, which makes isEmpty true again, but it leaves analytics, userAgent and formFieldValues
 * untouched.
 */
package uk.co.zalmeto.app.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.zalmeto.corvettesdk.Customers;
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel;
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilityInformationKt;
import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Category;
import uk.co.zalmeto.corvettesdk.report.model.CreditReport;
import uk.co.zalmeto.corvettesdk.summary.Summary$Response;

public class UserDataHelper {
    private CapabilitiesModel.Analytics analytics;
    private Map<CapabilitiesModel.Type, CapabilitiesModel.Information> capabilities;
    private List<ContactReasons$Category> contactReasons;
    private Customers.Customer customer;
    private CreditReport creditReport;
    /**
     * Starts as an empty map and is read only by toString in this class.
     */
    private Map<String, String> formFieldValues = new HashMap();
    private String idaasBaseUrlOverride;
    private boolean moi;
    private Summary$Response summary;
    private String userAgent;

    public boolean hasTimeline() {
        // Without a capability map the timeline is treated as unavailable, and isAvailableForType
        // is never given null.
        if (this.capabilities == null) {
            return false;
        }
        return CapabilityInformationKt.isAvailableForType(this.capabilities, CapabilitiesModel.Type.TIMELINE);
    }

    public boolean isEmpty() {
        return this.customer == null && this.capabilities == null && this.summary == null;
    }

    public void clear() {
        this.customer = null;
        this.moi = false;
        this.capabilities = null;
        this.summary = null;
        this.creditReport = null;
        this.idaasBaseUrlOverride = null;
        this.contactReasons = null;
    }

    public CapabilitiesModel.Analytics getAnalytics() {
        return this.analytics;
    }

    public Map<CapabilitiesModel.Type, CapabilitiesModel.Information> getCapabilities() {
        // Callers never see null: when unset, a new empty HashMap is returned, so anything put
        // into it is discarded. When set, the stored map itself is returned.
        return this.capabilities == null ? new HashMap() : this.capabilities;
    }

    public List<ContactReasons$Category> getContactReasons() {
        return this.contactReasons;
    }

    public Customers.Customer getCustomer() {
        return this.customer;
    }

    public String getIdaasBaseUrlOverride() {
        return this.idaasBaseUrlOverride;
    }

    public boolean isMoi() {
        return this.moi;
    }

    public CreditReport getCreditReport() {
        return this.creditReport;
    }

    public Summary$Response getSummary() {
        return this.summary;
    }

    public void setAnalytics(CapabilitiesModel.Analytics analytics) {
        this.analytics = analytics;
    }

    public void setCapabilities(Map<CapabilitiesModel.Type, CapabilitiesModel.Information> capabilities) {
        this.capabilities = capabilities;
    }

    public void setContactReasons(List<ContactReasons$Category> contactReasons) {
        this.contactReasons = contactReasons;
    }

    public void setCustomer(Customers.Customer customer) {
        this.customer = customer;
    }

    public void setMoi(boolean moi) {
        this.moi = moi;
    }

    public void setCreditReport(CreditReport creditReport) {
        this.creditReport = creditReport;
    }

    public void setSummary(Summary$Response summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // formFieldValues is wrapped in a one-element list, so it prints inside square brackets,
        // for example [{}] when empty. creditReport and analytics are not included in the output.
        return "UserDataHelper{customer=" + this.customer + ", userAgent='" + this.userAgent + '\'' + ", moi=" + this.moi + ", idaasBaseUrlOverride='" + this.idaasBaseUrlOverride + '\'' + ", capabilities=" + this.capabilities + ", summary=" + this.summary + ", contactReasons=" + this.contactReasons + ", formFieldValues=" + Arrays.asList(new Map[]{this.formFieldValues}) + '}';
    }
}
