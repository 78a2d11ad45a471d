/*
 * Binds a contact card whose button, when tapped, asks an AlertDetailPresenter to show the contact
 * screen. Full invalidation (bit 0x2) attaches the click callback, while setting the presenter
 * only sets bit 0x1, because the callback reads the presenter when clicked.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.alerts.detail.AlertDetailPresenter;
import uk.co.zalmeto.app.ui.callback.ClickListener;

public class PleaseContactBinding extends RowAlertContactUsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private final Button contactButton;
    private final View.OnClickListener clickCallback;
    /**
     * 0x1 marks a new presenter and 0x2 a full invalidation; -1 has every bit set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view is found by id into slot 2; slots 0 and 1 are the card and button.
        sViewsWithIds.put(R.id.please_contact_text, 2);
    }

    public PleaseContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 3, sIncludes, sViewsWithIds));
    }

    private PleaseContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] bindings) {
        // No local observable ids are used, so onFieldChange always returns false.
        super(bindingComponent, v, 0
                // views
                , (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contactButton = (Button) bindings[1];
        this.contactButton.setTag(null);
        setRootTag(v);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches the listener; a presenter change needs no rebind, since
        // onItemClicked reads the field on every click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contactButton.setOnClickListener(clickCallback);
        }
    }

    // Listener Stub Implementations


    @Override
    public final void onItemClicked(int itemId, View itemView) {
        // itemId is ignored because only one callback exists; with no presenter set, the click
        // does nothing.
        AlertDetailPresenter presenter = this.contact;
        if (presenter != null) {
            presenter.showContactUs();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false.
        if (66 == variableId) {
            setContact((AlertDetailPresenter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(AlertDetailPresenter Contact) {
        this.contact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
}
