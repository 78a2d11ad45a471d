package uk.co.zalmeto.corvettesdk;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * Generic envelope holding a response's "metadata" and "data" entries; subclasses fix both types.
 */
@DoNotObfuscate
public class ApiPayload<M, D> {
    public M metadata; // The payload's "metadata" entry
    public D data; // The payload's "data" entry
}
