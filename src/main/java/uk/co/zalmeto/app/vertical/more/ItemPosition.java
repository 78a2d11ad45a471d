/*
 * Holds a section index and a row index within that section, built by SectionAdapter from an
 * adapter position.
 */
package uk.co.zalmeto.app.vertical.more;

public class ItemPosition {
    private int section;
    private int item;

    public ItemPosition(int section, int item) {
        this.section = section;
        this.item = item;
    }

    public int getItem() {
        return item;
    }

    public int getSection() {
        return section;
    }
}
