/*
 * Declares an abstract binding for the frag_faq_list layout that holds its RecyclerView and a
 * FaqListPresenter slot. The inflate helpers pass that layout to ViewDataBinding.inflateInternal
 * and cast the result, so setFaq's body comes from the concrete subclass made for that layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.faq.FaqListPresenter;

public abstract class FaqListBinding extends ViewDataBinding {
    protected FaqListPresenter mFaq;
    public final RecyclerView faqList;

    protected FaqListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView faqList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqList = faqList;
    }

    /**
     * Uses the app-wide default binding component from DataBindingUtil, so callers need not supply
     * one.
     */
    public static FaqListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FaqListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FaqListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_faq_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setFaq(FaqListPresenter Faq);
}
