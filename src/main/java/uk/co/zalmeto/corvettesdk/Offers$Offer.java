/*
 * An offer from the offers response, with its brand, its id read from the JSON key id, and its
 * legal documents.
 */
package uk.co.zalmeto.corvettesdk;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Offers$Offer implements Serializable {
        public String brand;
        @Json(name = "id")
        public String offerId;
        /**
         * The elements are Serializable too, which serializing an offer together with its
         * documents relies on.
         */
        public List<Offers$LegalDocument> legalDocuments;

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list show up in
         * the offer.
         */
        public Offers$Offer(String offerId, String brand, List<Offers$LegalDocument> legalDocuments) {
            this.offerId = offerId;
            this.brand = brand;
            this.legalDocuments = legalDocuments;
        }

        public Offers$Offer() { }
        private static final long serialVersionUID = 1L;

    }
