/*
 * Request body for legal acceptance posts; the list starts empty, not null, so items can be added
 * at once.
 */
package uk.co.zalmeto.corvettesdk;

import java.util.ArrayList;
import java.util.List;

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate;

@DoNotObfuscate
public class Legal$PostList {
        public List<Legal$PostItem> documentsAccepted = new ArrayList<>();
    }
