/*
 * One accepted legal document in a legal acceptance post, with the acceptance time held as an
 * ISO-formatted string.
 */
package uk.co.zalmeto.corvettesdk;

import com.squareup.moshi.Json;

import java.util.Date;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils;

@DoNotObfuscate
public class Legal$PostItem {
        // The name in the json isn't the same as the Java field name
        @Json(name = "acceptedDt") public String acceptedDate;
        public String brand;
        public String documentId;

        /**
         * Leaves every field null, to be set afterwards.
         */
        public Legal$PostItem() {
        }

        public Legal$PostItem(Date acceptedDate, String brand, String documentId) {
            // A null date falls back to the moment of construction, so the formatter always gets a
            // real date and the item always carries an acceptance time.
            this.acceptedDate = IsoDateUtils.formatIsoDateTime(acceptedDate != null ? acceptedDate : new Date());
            this.brand = brand;
            this.documentId = documentId;
        }
    }
