/*
 * Fills a form screen's text views from a BoostSharingContent model. Title, body and footnote are
 * plain strings; the sharing question, lenders question and disconnect info are SpannedText values
 * rendered through SpanRenderer.setRichText. The model has no observables, so only setModel (bit
 * 0x1) and invalidateAll (bit 0x2) mark the binding dirty, and each pass re-reads and rewrites all
 * six text views.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchFormBindingImpl extends SearchFormBinding5  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all seven views are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public SearchFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the ScrollView at 0 and six text views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so later changes inside the model are not seen until setModel or
        // invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each view.
        this.titleView.setTag(null);
        this.scrollView.setTag(null);
        this.summaryView.setTag(null);
        this.detailView.setTag(null);
        this.actionView.setTag(null);
        this.footerView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with setModel's 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97 matches the id setModel passes to notifyPropertyChanged; other ids return false.
        if (97 == variableId) {
            setModel((uk.co.zalmeto.app.vertical.marketplace.search.form.BoostSharingContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable uk.co.zalmeto.app.vertical.marketplace.search.form.BoostSharingContent Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.marketplace.search.form.BoostSharingContent model = this.model;
        java.lang.String modelTitle = null;
        uk.co.zalmeto.app.utils.richtext.SpannedText modelSharingQuestion = null;
        java.lang.String modelSummary = null;
        uk.co.zalmeto.app.utils.richtext.SpannedText modelLendersQuestion = null;
        uk.co.zalmeto.app.utils.richtext.SpannedText modelDisconnectInfo = null;
        java.lang.String modelDisclaimer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all six values null, so every view is cleared on the next
                // pass.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.sharingQuestion
                    modelSharingQuestion = model.getSharingQuestion();
                    // read model.summary
                    modelSummary = model.getBody();
                    // read model.lendersQuestion
                    modelLendersQuestion = model.getLendersQuestion();
                    // read model.disconnectInfo
                    modelDisconnectInfo = model.getDisconnectInfo();
                    // read model.disclaimer
                    modelDisclaimer = model.getFootnote();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Plain strings go through TextViewBindingAdapter.setText, and SpannedText values go
            // through SpanRenderer.setRichText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, modelSummary);
            // The disconnect info goes to detailView, the sharing question to actionView and the
            // lenders question to hintView, so the view names do not follow the getter names.
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.detailView, modelDisconnectInfo);
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.actionView, modelSharingQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, modelDisclaimer);
            uk.co.zalmeto.app.utils.richtext.SpanRenderer.setRichText(this.hintView, modelLendersQuestion);
        }
    }
}
