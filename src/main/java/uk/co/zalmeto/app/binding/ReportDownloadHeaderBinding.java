/*
 * Abstract binding for the header row of the report PDF download screen, exposing only its header
 * container. It has no variables. The short inflate overload fills in the default binding
 * component and delegates to the deprecated one, which inflates the header row layout through the
 * library helper. The class is abstract, so a subclass must provide the binding logic.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class ReportDownloadHeaderBinding extends ViewDataBinding {

    public final LinearLayout headerContainer;

    protected ReportDownloadHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                          LinearLayout headerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
    }

    public static ReportDownloadHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached) {
        return inflate(inflater, root, attached, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportDownloadHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attached, Object bindingComponent) {
        return ViewDataBinding.<ReportDownloadHeaderBinding>inflateInternal(inflater, R.layout.row_report_download_pdf_header, root, attached, bindingComponent);
    }

}
