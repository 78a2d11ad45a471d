/*
 * Holds typed references to the views of a search form field: an autocomplete input, hint text,
 * container, search icon, clear text, form layout and error text. It has no inflate methods, and
 * the DropdownItem state has no setter here. Those are left to subclasses or callers that create
 * it.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.DropdownItem;

public abstract class SearchFormBinding3 extends ViewDataBinding {
    public final AppCompatAutoCompleteTextView mSearchInput;
    public final TextView mHintText;
    public final FrameLayout mSearchContainer;
    public final AppCompatImageView mSearchIcon;
    public final TextView mClearText;
    public final ConstraintLayout mFormLayout;
    public final TextView mErrorText;
    /**
     * Protected slot for the form's DropdownItem state, null after construction.
     */
    protected DropdownItem mFormState;

    protected SearchFormBinding3(Object bindingComponent, View root, int localFieldCount,
        CardView card, AppCompatAutoCompleteTextView searchInput, TextView hidenText,
        FrameLayout searchContainer, AppCompatImageView searchIcon, TextView clearText,
        ConstraintLayout formLayout, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.mSearchInput = searchInput;
        // The parameter named hidenText is the view stored as mHintText.
        this.mHintText = hidenText;
        this.mSearchContainer = searchContainer;
        this.mSearchIcon = searchIcon;
        this.mClearText = clearText;
        this.mFormLayout = formLayout;
        this.mErrorText = errorText;
    }

}
