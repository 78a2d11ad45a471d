/*
 * Abstract binding for the alert timeline fragment layout, holding its RecyclerView and declaring
 * setAlertItem for implementations such as AlertTimelineFragmentBindingImpl. Its inflate methods
 * inflate fragment_alert_timeline, optionally into a parent, and return the library-created
 * binding.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.alerts.timeline.AlertTimelinePresenter;

public abstract class FragmentAlertTimelineBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the value the subclass passes in.
   */
  public final RecyclerView timelineRecycler;

  protected FragmentAlertTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView timelineRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineRecycler = timelineRecycler;
  }

  public abstract void setAlertItem(AlertTimelinePresenter alertItem);

  public static FragmentAlertTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlertTimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_timeline, root, attachToRoot, component);
  }
}
