/*
 * Binds the contact-us layout to a ContactPresenter through Android data binding. The inflate
 * overloads build the view tree from R.layout.frag_contact_us and return the concrete subclass
 * that ViewDataBinding picks for that layout. The form and button layouts, submit button, message
 * field, title and subtitle texts and progress container are then reachable as public final
 * fields. The presenter that layout expressions read from is supplied through the abstract setter.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.vertical.contact.ContactPresenter;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  public final LinearLayout formLayout;

  public final LinearLayout buttonLayout;

  public final Button submitButton;

  public final EditText messageField;

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout progressContainer;

  protected ContactPresenter contactViewModel;

  /**
   * The _localFieldCount argument tells ViewDataBinding how many observable fields this binding
   * tracks for change listeners. Each view argument is stored in the field of the same name.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, LinearLayout buttonLayout, Button submitButton,
      EditText messageField, TextView titleText, TextView subtitleText,
      FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.buttonLayout = buttonLayout;
    this.submitButton = submitButton;
    this.messageField = messageField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressContainer = progressContainer;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, so callers
   * need not supply one.
   */
  public static FragmentContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned binding's root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_contact_us, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding, which fills contactViewModel.
   */
  public abstract void setContactViewModel(ContactPresenter contactViewModel);
}
