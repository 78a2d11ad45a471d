/*
 * Abstract binding base for one FAQ row. It holds the FaqItem shown in the row and the
 * FaqListPresenter that handles its click, and keeps the text view named arrow. It inflates
 * row_faq_item through the data binding runtime.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.content.model.FaqItem;
import uk.co.zalmeto.app.vertical.faq.FaqListPresenter;

public abstract class RowFaqItemBinding extends ViewDataBinding {
  public final TextView arrow;

  protected FaqItem mItem;

  protected FaqListPresenter mFaq;

  /**
   * The disclosureArrow image is accepted but not stored; only the text view is kept.
   */
  protected RowFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView disclosureArrow, TextView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
  }

  public abstract void setItem(FaqItem item);

  public abstract void setFaq(FaqListPresenter faq);

  public static RowFaqItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFaqItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_faq_item, root, attachToRoot, component);
  }
}
