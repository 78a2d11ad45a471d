/*
 * Typed view holder for the forced upgrade screen. It keeps the message, the title and the action
 * button, plus two bindable values: the upgrade details and the hosting ForceUpgradeActivity. Both
 * setters are abstract and left for a subclass to implement.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeActivity;
import uk.co.zalmeto.app.vertical.upgrade.ForceUpgradeInfo;
import uk.co.zalmeto.app.views.AppToolbar;

public abstract class ForceUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected ForceUpgradeInfo mUpgradeInfo;

  @Bindable
  protected ForceUpgradeActivity mActivity;

  protected ForceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, LinearLayout container, LinearLayout detailsContainer, TextView text,
      TextView title, AppToolbar toolbar, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    // messageText takes the text argument and titleText takes the title argument, not the header
    // view.
    this.messageText = text;
    this.titleText = title;
    this.actionButton = button;
  }

  public abstract void setUpgradeInfo(@Nullable ForceUpgradeInfo upgradeInfo);

  public abstract void setActivity(@Nullable ForceUpgradeActivity activity);
}
