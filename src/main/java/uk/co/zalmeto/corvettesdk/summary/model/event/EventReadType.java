/*
 * Lists whether an event has been read, with the lowercase JSON string Moshi maps to each
 * constant.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event;

import com.squareup.moshi.Json;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public enum EventReadType {

    @Json(name = "read")
    READ,

    @Json(name = "unread")
    UNREAD,

    @Json(name = "unknown")
    UNKNOWN
}
