/*
 * Defines the callbacks FaqListPresenter sends to its view: show the filtered list, or open a
 * single item.
 */
package uk.co.zalmeto.app.vertical.faq;

import java.util.List;

import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.app.utils.content.model.FaqItem;

public interface FaqListView extends View2 {
   void showItems(List<FaqItem> items);

   void openItem(FaqItem item);
}
