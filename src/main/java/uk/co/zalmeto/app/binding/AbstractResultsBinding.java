/*
 * Declares the shared shape of a results-layout binding: six required view references and a
 * bindable LoansResultsCallbacks model slot. A concrete subclass finds the views and hands them to
 * the constructor, which passes the binding component, root and observed-field count to
 * ViewDataBinding and then stores each view.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.zalmeto.app.vertical.marketplace.results.model.LoansResultsCallbacks;

public abstract class AbstractResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nothing in this class assigns this field, so it stays null until a subclass sets it and any
   * reader must handle null.
   */
  @Bindable
  protected LoansResultsCallbacks mResultModel;

  protected AbstractResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout rootLayout, TextView subtitleText, TextView detailText,
      ImageButton actionButton, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }
}
