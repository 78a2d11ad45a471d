/*
 * Builds an AuthResult from one CmsEntry by reading five named fields. minVersion is read as a
 * double and truncated toward zero by the int cast, so 3.9 becomes 3.
 */
package uk.co.zalmeto.app.utils.content.parser;

import uk.co.zalmeto.app.cms.CmsEntry;
import uk.co.zalmeto.app.utils.content.AuthResult;

public class BannerMapper implements Mapper<CmsEntry, AuthResult> {
    @Override
    public AuthResult apply(CmsEntry input) {
        double minVersion = input.getDouble("minVersion");
        String header = input.getString("header");
        String content = input.getString("content");
        String link = input.getString("link");
        String button = input.getString("button");
        return new AuthResult((int) minVersion, header, content, link, button);
    }
}
