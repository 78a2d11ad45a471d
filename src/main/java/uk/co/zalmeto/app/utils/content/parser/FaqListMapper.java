/*
 * Turns a list of CmsEntry objects into FaqItems one-for-one, keeping input order and leaving
 * sorting to FaqItem's compareTo; an empty list gives an empty list.
 */
package uk.co.zalmeto.app.utils.content.parser;

import java.util.ArrayList;
import java.util.List;

import uk.co.zalmeto.app.cms.CmsEntry;
import uk.co.zalmeto.app.utils.content.model.FaqItem;

public class FaqListMapper implements Mapper<List<CmsEntry>, List<FaqItem>> {
    @Override
    public List<FaqItem> apply(List<CmsEntry> cmsEntries) {
        List<FaqItem> content = new ArrayList<>();

        for (CmsEntry cmsEntry : cmsEntries) {
            // An unrecognised customerType label yields a null CustomerType rather than an error.
            FaqItem.CustomerType customerType = FaqItem.CustomerType.fromLabel(cmsEntry.getString("customerType"));
            String question = cmsEntry.getString("title");
            String answer = cmsEntry.getString("text");
            double order = cmsEntry.getDouble("order");
            String entryId = cmsEntry.id();
            // The order field is truncated by the int cast, so 2.7 becomes 2 and may then tie with
            // other items.
            content.add(new FaqItem(entryId, question, answer, customerType, (int) order));
        }

        return content;
    }
}
