/*
 * Deserialised contact-reason category. The JSON key "category" maps to name, and each subcategory
 * is a ContactOption holding display text plus a type and a subtype.
 */
package uk.co.zalmeto.corvettesdk.contact;

import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class ContactReasons$Category {
    public List<ContactOption> subcategories;
    @com.squareup.moshi.Json(name = "category")
    public String name;

    @DoNotObfuscate
    public static class ContactOption {
        public String presentation;
        public String type;
        public String subtype;

        /**
         * The empty constructor lets the JSON adapter create an option before it fills in the
         * fields.
         */
        public ContactOption() {
        }

        public ContactOption(String presentation, String type, String subtype) {
            this.presentation = presentation;
            this.type = type;
            this.subtype = subtype;
        }
    }
}
