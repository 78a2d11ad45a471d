/*
 * Response body for the offers request: empty metadata plus the list of offers.
 */
package uk.co.zalmeto.corvettesdk;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

public class Offers$OffersApiResponse extends ApiPayload<EmptyObject,List<Offers$Offer>> {
    }
