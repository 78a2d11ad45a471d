/*
 * Abstract binding base for a score upsell row. It keeps the title, description, inner frame and
 * button, and holds an UpsellViewModel for subclasses. It inflates row_score_upsell_container
 * through the data binding runtime.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.score.upsell.UpsellViewModel;

public abstract class RowScoreUpsellContainerBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView description;

  public final FrameLayout container;

  public final Button button;

  protected UpsellViewModel mUpsell;

  /**
   * The card and the two guidelines are passed in but not stored, so only four views are reachable
   * through this type.
   */
  protected RowScoreUpsellContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, TextView title, TextView description,
      Guideline guidelineStart, Guideline guidelineEnd, FrameLayout container, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.container = container;
    this.button = button;
  }

  public abstract void setUpsell(UpsellViewModel upsell);

  public static RowScoreUpsellContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowScoreUpsellContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the layout id to inflateInternal, which inflates it and returns the binding class
    // mapped to that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_score_upsell_container, root, attachToRoot, component);
  }
}
