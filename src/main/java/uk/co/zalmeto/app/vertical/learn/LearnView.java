/*
 * Callbacks the presenter drives: show the page list, open one page or navigate to an error
 * screen.
 */
package uk.co.zalmeto.app.vertical.learn;

import java.util.List;

import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.app.vertical.entities.ContentPage;
import uk.co.zalmeto.app.vertical.entities.ErrorInfo;

public interface LearnView extends View2 {
    void showPages(List<ContentPage> list);
    void openContentPage(ContentPage page);
    void showError(ErrorInfo errorInfo);
}
