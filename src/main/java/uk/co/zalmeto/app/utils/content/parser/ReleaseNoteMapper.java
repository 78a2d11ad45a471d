/*
 * Converts a CmsEntry into a ValuePair of title, body and version, keeping the version as a double
 * rather than truncating it.
 */
package uk.co.zalmeto.app.utils.content.parser;

import uk.co.zalmeto.app.cms.CmsEntry;
import uk.co.zalmeto.app.detail.ValuePair;

public class ReleaseNoteMapper {

    public static ValuePair map(CmsEntry entry) {
        String header = entry.getString("title");
        String content = entry.getString("body");
        double minVersion = entry.getDouble("versionNumber");

        // Entries missing a title or a body yield null, so callers must skip null results.
        if (content != null && header != null) {
            return new ValuePair(header, content, minVersion);
        }

        return null;
    }
}
