/*
 * Holds typed references to the views of a form-question card: a text input with its title, label,
 * subtitle, hint, icon, divider and container, plus a protected FormQuestionField slot for the
 * bound view model. A subclass supplies every view through the constructor, and each field is
 * final and assigned exactly once.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.search.form.field.FormQuestionField;

public abstract class SearchFormBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextView title;
    public final TextView hint;
    public final TextView subtitle;
    public final ConstraintLayout root;
    public final TextView label;
    public final AppCompatEditText input;

    protected FormQuestionField viewModel;

    protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, TextView title, FrameLayout container, AppCompatImageView icon,
            View divider,
            TextView label, TextView subtitle, Barrier barrier, ConstraintLayout root,
            AppCompatEditText input, TextView hint) {
        // The root field is the ConstraintLayout argument, kept apart from the _root view that is
        // handed to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
        this.subtitle = subtitle;
        this.root = root;
        this.input = input;
        this.hint = hint;
    }
}
