/*
 * Holds the root layout and info icon of the report "more info" header row and inflates that row's
 * layout. A caller inflates it, then supplies an ActionRowBase.SpacerRow through setItem, whose
 * body is in the concrete subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

public abstract class ReportMoreInfoHeaderBinding extends ViewDataBinding {
    public final ConstraintLayout mRoot;
    public final ImageView mInfoIcon;
    /**
     * Protected slot for the row item, null until a subclass's setItem fills it.
     */
    protected ActionRowBase.SpacerRow mItem;

    protected ReportMoreInfoHeaderBinding(Object bindingComponent, View root, int localFieldCount,
        TextView heading, ConstraintLayout root2, ImageView infoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = root2;
        this.mInfoIcon = infoIcon;
    }

    public static ReportMoreInfoHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to inflateInternal with the default binding component.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportMoreInfoHeaderBinding inflateInternal(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the header row layout and casts the returned binding. The view is attached to
        // root only if attachToRoot is true.
        return (ReportMoreInfoHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_report_more_info_header, root,
            attachToRoot, component);
    }

    public abstract void setItem(ActionRowBase.SpacerRow item);
}
