/*
 * Exposes a toolbar's back button, title text, tab layout and spinner as public fields, and holds
 * a FilterSortViewModel as the @Bindable item. setItem is left to a subclass. There is no inflate
 * method, so instances come only through a subclass constructor.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import uk.co.zalmeto.app.ui.products.results.filter.FilterSortViewModel;

public abstract class TabsToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final AppCompatSpinner spinner;

    @Bindable
    protected FilterSortViewModel item;

    /**
     * Stores backButton, titleText, tabs and spinner in the public fields from the arguments in
     * those positions.
     */
    protected TabsToolbarBinding(Object component, View view, int localFieldCount, View titleLogo, View back,
                                  View divider, AppCompatImageButton backButton, TextView titleText,
                                  TabLayout tabs, TextView filterDetail, AppCompatSpinner spinner) {
        super(component, view, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.tabs = tabs;
        this.spinner = spinner;
    }

    /**
     * Abstract, so the subclass decides how a new item is applied to the views.
     */
    public abstract void setItem(@Nullable FilterSortViewModel item);
}
