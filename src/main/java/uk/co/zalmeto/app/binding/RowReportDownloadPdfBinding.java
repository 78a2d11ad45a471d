/*
 * Binds the report download row to an ActionRowBase.ViewOnlineRow and keeps the download button
 * and the relative layout around it as public fields. Inflation uses
 * R.layout.row_report_download_pdf. The row model arrives later through
 * setReportDownloadViewModel, which the concrete binding implements.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase.ViewOnlineRow;

public abstract class RowReportDownloadPdfBinding extends ViewDataBinding {
  public final Button downloadButton;

  public final RelativeLayout downloadContainer;

  protected ViewOnlineRow reportDownloadViewModel;

  /**
   * Passes the component, root and observable field count to ViewDataBinding and keeps
   * downloadButton and downloadContainer as fields.
   */
  protected RowReportDownloadPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout contentLayout,
      TextView titleText, Button downloadButton, RelativeLayout downloadContainer,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
  }

  public static RowReportDownloadPdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers pass only inflater, root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReportDownloadPdfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding's root view is attached to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_report_download_pdf, root, attachToRoot, component);
  }

  public abstract void setReportDownloadViewModel(ViewOnlineRow reportDownloadViewModel);
}
