/*
 * Abstract binding for a form layout. It exposes a scroll view and six text views as public final
 * fields, and keeps a BoostSharingContent model for a subclass's setModel to receive and bind. The
 * constructor passes the component, root and observable count to ViewDataBinding and stores each
 * view.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.BoostSharingContent;

public abstract class SearchFormBinding5 extends ViewDataBinding {

    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView titleView;
    /**
     * Left null by the constructor; it is protected so the subclass's setModel can assign it and
     * bind from it.
     */
    protected BoostSharingContent model;

    public abstract void setModel(@Nullable BoostSharingContent model);

    /**
     * The parameter order differs from the field order, with scrollView second, after actionView;
     * a subclass must pass its views in exactly this order.
     */
    protected SearchFormBinding5(Object bindingComponent, View root, int localFieldCount
        , TextView actionView
        , ScrollView scrollView
        , TextView detailView
        , TextView summaryView
        , TextView titleView
        , TextView footerView
        , TextView hintView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.scrollView = scrollView;
        this.detailView = detailView;
        this.summaryView = summaryView;
        this.titleView = titleView;
        this.footerView = footerView;
        this.hintView = hintView;
    }

}
