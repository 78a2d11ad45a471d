package uk.co.zalmeto.corvettesdk.contact;

import java.util.List;

import uk.co.zalmeto.corvettesdk.ApiPayload;
import uk.co.zalmeto.corvettesdk.utils.EmptyObject;

/**
 * POJO for deserialising the contact reasons API response from the Retrofit service
 */
class ContactReasons$Response extends ApiPayload<EmptyObject, List<ContactReasons$Category>> {
    /**
     * The private constructor stops direct construction outside deserialisation.
     */
    private ContactReasons$Response() {
    }
}
