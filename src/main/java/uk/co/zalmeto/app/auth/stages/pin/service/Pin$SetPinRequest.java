/*
 * Request body for createPin: deviceId is written under the JSON key deviceid, and pin under its
 * own name.
 */
package uk.co.zalmeto.app.auth.stages.pin.service;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Pin$SetPinRequest {
    @com.squareup.moshi.Json(name = "deviceid")
    public String deviceId;
    public String pin;
}
