/*
 * Holds the row strings of one section. The single-string constructor wraps its argument in an
 * unmodifiable one-element list, while the list constructor keeps the caller's list as given.
 */
package uk.co.zalmeto.app.vertical.more;

import java.util.Collections;
import java.util.List;

public class SectionRows {
    private final List<String> items;

    SectionRows(List<String> items) {
        this.items = items;
    }

    SectionRows(String singleItem) {
        this.items = Collections.singletonList(singleItem);
    }

    public List<String> getItems() {
        return items;
    }
}
