/*
 * Body of the POST to api/cases. origin always starts as "Mobile", and submitCase replaces the
 * empty fields list with a one-item immutable list.
 */
package uk.co.zalmeto.corvettesdk.contact;

import java.util.ArrayList;
import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

/**
 * Represents the payload for a Case.
 */
@DoNotObfuscate
public class Cases$CaseRequest {
    public String caseType;
    public String caseSubType;
    public String origin = "Mobile";
    public List<Cases$Field> fields = new ArrayList<>();
    public String email;
}
