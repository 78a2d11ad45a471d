/*
 * Holds the views of the frag_accept_terms layout and creates instances through inflate, which
 * hands off to the data binding library's inflateInternal. The concrete binding fills the final
 * view fields through the constructor. It also implements the three abstract setters, which feed
 * the two checkbox states and the button's enabled state into the layout.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class AcceptTermsBinding extends ViewDataBinding {
  public final Button acceptButton;
  public final CheckBox firstCheckBox;
  public final CheckBox secondCheckBox;
  public final TextView termsText;
  public final TextView linkText;
  public final TextView footerText;
  /**
   * Values last given to the checkbox setters, kept here for the concrete binding to read when it
   * rebinds.
   */
  protected boolean mFirstChecked;
  protected boolean mSecondChecked;

  protected AcceptTermsBinding(Object bindingComponent, View root, int localFieldCount,
      Button acceptButton, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView termsText,
      TextView linkText, TextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.acceptButton = acceptButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.termsText = termsText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  public abstract void setFirstChecked(boolean firstChecked);

  public abstract void setSecondChecked(boolean secondChecked);

  public abstract void setButtonEnabled(boolean buttonEnabled);

  /**
   * Inflates {@code R.layout.frag_accept_terms} with the default binding component.
   */
  public static AcceptTermsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one; the result is the
    // same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates {@code R.layout.frag_accept_terms} with the given binding component.
   */
  @Deprecated
  public static AcceptTermsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the layout's binding class extends AcceptTermsBinding; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return (AcceptTermsBinding)inflateInternal(inflater, R.layout.frag_accept_terms, root, attachToRoot, bindingComponent);
  }
}
