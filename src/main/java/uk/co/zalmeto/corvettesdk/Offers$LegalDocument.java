package uk.co.zalmeto.corvettesdk;

import java.io.Serializable;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
// A fixed serialVersionUID keeps serialized instances readable after the class changes
public class Offers$LegalDocument implements Serializable{
        public String documentId;
        public String path;
        private static final long serialVersionUID = 1L;
}
