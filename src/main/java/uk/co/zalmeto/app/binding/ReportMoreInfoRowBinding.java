/*
 * Binds a toggle row with an icon, a chevron and a description. inflate loads
 * row_report_more_info, the binding keeps the icon, background layout, title, chevron and
 * description views, and a subclass binds an ActionRowBase.ToggleRow item through setItem. The
 * three-argument inflate supplies the default binding component.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.ActionRowBase;

/**
 * LayoutBinding
 */
public abstract class ReportMoreInfoRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView description;

    @Bindable
    protected ActionRowBase.ToggleRow item;

    /**
     * Parameters are renamed on the way in: bg becomes rootLayout, chevronIcon becomes chevron and
     * expandableDescription becomes description. Callers find these views under the field names,
     * not the layout-side names.
     */
    protected ReportMoreInfoRowBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView icon,
            RelativeLayout bg,
            TextView title,
            ImageView chevronIcon,
            TextView expandableDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.rootLayout = bg;
        this.title = title;
        this.chevron = chevronIcon;
        this.description = expandableDescription;
    }

    public static ReportMoreInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportMoreInfoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   Object bindingComponent) {
        // The cast assumes that the binding registered for row_report_more_info extends this
        // class; another layout id would throw ClassCastException here.
        return (ReportMoreInfoRowBinding) inflateInternal(inflater,
                R.layout.row_report_more_info, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ActionRowBase.ToggleRow item);
}
