/*
 * Declares the typed binding for the info-cards layout. It exposes the RecyclerView and holds the
 * ReportSectionPresenter bound as cardInfo. setCardInfo is left to the subclass, which turns that
 * presenter's load state into view visibility. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the fragment_info_cards layout, so callers get a ready
 * binding typed to this class without naming the concrete subclass.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.creditreport.sections.ReportSectionPresenter;

public abstract class FragmentInfoCardsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ReportSectionPresenter cardInfo;

    protected FragmentInfoCardsBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCardInfo(@Nullable ReportSectionPresenter cardInfo);

    /**
     * Shortcut that passes DataBindingUtil's default component, so callers need not supply one.
     */
    public static FragmentInfoCardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInfoCardsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type;
        // attachToRoot and a null root pass straight through.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_cards, root, attachToRoot, component);
    }
}
