/*
 * Shows the text of a SectionItem.ShowMoreItem in one TextView and forwards taps on that view to
 * the item's Kotlin listener. setInfoCard stores the item and asks for a rebind. executeBindings
 * copies the text and, on a full rebind, attaches a ClickListener that calls back into
 * onItemClicked. No field is observed, so if the item's text changes after it is set, the view
 * shows the new text only after setInfoCard or invalidateAll is called again.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a ShowMoreItem's text and its click listener. Bit 0x1 marks a new item and bit 0x2 a full
 * rebind.
 */
public class InfoCardShowMoreBindingImpl extends InfoCardShowMoreBinding implements uk.co.zalmeto.app.ui.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor, so the first pass both sets the
     * text and attaches the listener.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public InfoCardShowMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the FrameLayout root and slot 1 the show-more text view, both
        // tagged in the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private InfoCardShowMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.showMoreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new uk.co.zalmeto.app.ui.callback.ClickListener(this, 1);
        // Called after the listener exists, because the first executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last pass cleared the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 70 is also used by other bindings. Here the cast expects a ShowMoreItem, so a
            // different type fails.
            if (70 == variableId) {
                setInfoCard((uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ShowMoreItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setInfoCard(@Nullable uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ShowMoreItem infoCard) {
        this.infoCard = infoCard;
        synchronized(this) {
            // Example: setInfoCard sets 0x1. executeBindings finds 0x1 & 0x3 nonzero and updates
            // the text, but it skips the 0x2 listener step.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observable slots, nothing is registered that could report a
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setInfoCard call during this pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ShowMoreItem infoCard = this.infoCard;
        java.lang.String infoCardText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, which clears the view.
                if (infoCard != null) {
                    // read infoCard.text
                    infoCardText = infoCard.getText();
                }
        }
        // The listener is attached only once per full rebind. It reads the current item at click
        // time instead of capturing it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.showMoreText.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showMoreText, infoCardText);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, @NonNull android.view.View callbackArg) {
        // infoCard != null
        boolean infoCardJavaLangObjectNull = false;
        // infoCard.listener
        kotlin.jvm.functions.Function0<kotlin.Unit> infoCardListener = null;
        // infoCard
        uk.co.zalmeto.app.vertical.creditreport.sections.SectionItem.ShowMoreItem infoCard = this.infoCard;


        infoCardJavaLangObjectNull = (infoCard) != (null);
        // Both the item and its listener may be null. Either one being null makes the click do
        // nothing.
        if (infoCardJavaLangObjectNull) {


            infoCardListener = infoCard.getListener();

            if ((infoCardListener) != (null)) {



                infoCardListener.invoke();
            }
        }
    }
}
