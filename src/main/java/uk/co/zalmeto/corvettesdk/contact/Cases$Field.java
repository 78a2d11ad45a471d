/*
 * Name and value pair carried in a case request's fields list; submitCase sends the name
 * "description".
 */
package uk.co.zalmeto.corvettesdk.contact;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Cases$Field {
    public String name;
    public String value;

    public Cases$Field(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
