package uk.co.zalmeto.corvettesdk.leads

import javax.inject.Inject

/**
 * Lead submitter that can send a product or secured product lead.
 */
class LeadSubmitter @Inject constructor(private val api: Leads.Api) {

    /**
     * Send product lead.
     *
     * @param lead [Leads.ProductLead] lead to send.
     *
     * @return A reactive stream that will deliver a completed event upon success, or an error upon failure.
     */
    fun sendProductLead(lead: Leads.ProductLead) = api.sendProductLead(lead)

    /**
     * Send product lead with broker information.
     *
     * @param securedProductLead lead to send.
     *
     * @return A reactive stream that will deliver a completed event upon success, or an error upon failure.
     */
    fun sendSecuredProductLead(securedProductLead: Leads.ProductLeadSecured) = api.sendSecuredProductLead(securedProductLead)

}
