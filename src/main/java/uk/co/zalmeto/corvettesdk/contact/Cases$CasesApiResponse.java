package uk.co.zalmeto.corvettesdk.contact;

import java.util.List;

import uk.co.zalmeto.corvettesdk.ApiPayload;
import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

/**
 * POJO for deserialising the Retrofit response from sending a case
 */
public class Cases$CasesApiResponse extends ApiPayload<EmptyObject, List<Cases$CaseResponse>> {

}
