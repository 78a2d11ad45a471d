/*
 * Holds typed references to the views of the frag_no_credit_cards layout (three included text-item
 * bindings, a button and a scroll view) plus a view model field. The static inflate methods build
 * an instance by inflating that layout, and callers then supply the model through setViewModel.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.intellectsoft.experian.R;

public abstract class NoCreditCardsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final uk.co.zalmeto.app.binding.TextItemBinding mActionInclude;
    @NonNull
    public final android.widget.Button mButton;
    @NonNull
    public final uk.co.zalmeto.app.binding.TextItemBinding mSubtitleInclude;
    @NonNull
    public final uk.co.zalmeto.app.binding.TextItemBinding mTitleInclude;
    @NonNull
    public final androidx.core.widget.NestedScrollView mScrollView;
    /**
     * Nothing in this class assigns it; it is left for subclasses.
     */
    protected uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel mViewModel;

    protected NoCreditCardsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , uk.co.zalmeto.app.binding.TextItemBinding mActionInclude
            , uk.co.zalmeto.app.binding.TextItemBinding mDataActionInclude
            , uk.co.zalmeto.app.binding.TextItemBinding mTitleInclude
            , androidx.core.widget.NestedScrollView mScrollView
            , Button mButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionInclude = mActionInclude;
        // Registering each include as a contained binding lets this binding drive their pending
        // bindings along with its own.
        setContainedBinding(this.mActionInclude);
        // The argument named mDataActionInclude is the one stored in mSubtitleInclude; the
        // argument order is action, subtitle, title, scroll view, button.
        this.mSubtitleInclude = mDataActionInclude;
        setContainedBinding(this.mSubtitleInclude);
        this.mTitleInclude = mTitleInclude;
        setContainedBinding(this.mTitleInclude);
        this.mScrollView = mScrollView;
        this.mButton = mButton;
    }

    @NonNull
    public static uk.co.zalmeto.app.binding.NoCreditCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static uk.co.zalmeto.app.binding.NoCreditCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates frag_no_credit_cards and casts the result, which holds only because that
        // layout's binding class extends this one.
        return (uk.co.zalmeto.app.binding.NoCreditCardsBinding) inflateInternal(inflater, R.layout.frag_no_credit_cards, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable uk.co.zalmeto.app.vertical.marketplace.results.cards.noresults.NoCreditCardsResultsViewModel model);

}
