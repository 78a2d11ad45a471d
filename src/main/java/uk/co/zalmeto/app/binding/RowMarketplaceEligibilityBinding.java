/*
 * Abstract binding base for a marketplace eligibility row. It keeps the row's title text view and
 * holds a MarketplaceSectionItem.Eligibility value for subclasses. It inflates
 * row_marketplace_eligibility through the data binding runtime.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.marketplace.marketplacesection.MarketplaceSectionItem;

public abstract class RowMarketplaceEligibilityBinding extends ViewDataBinding {
  public final TextView title;

  protected MarketplaceSectionItem.Eligibility mEligibility;

  /**
   * The icon view is accepted but not stored, so only title is reachable through this type.
   */
  protected RowMarketplaceEligibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, AppCompatImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setEligibility(MarketplaceSectionItem.Eligibility eligibility);

  public static RowMarketplaceEligibilityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMarketplaceEligibilityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the layout id to inflateInternal, which inflates it and returns the binding class
    // mapped to that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_marketplace_eligibility, root, attachToRoot, component);
  }
}
