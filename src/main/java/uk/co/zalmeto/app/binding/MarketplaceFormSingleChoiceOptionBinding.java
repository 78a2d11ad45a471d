/*
 * Binds one option row of a single-choice marketplace form question, made of an icon, a label and
 * a container. Instead of one model, it carries five plain variables, each set through its own
 * abstract setter: a TransitionDrawable background, a title, a subtitle, a Float rating and an int
 * index. The inflate factory passes a null parent with attachToRoot false, so the caller adds the
 * returned root view to its own container.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.drawable.TransitionDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

public abstract class MarketplaceFormSingleChoiceOptionBinding extends ViewDataBinding {
  public final ImageView icon;

  public final LinearLayout container;

  public final TextView label;

  protected TransitionDrawable background;

  protected String title;

  /**
   * Boxed Float, so null is a valid value, unlike the primitive index.
   */
  protected Float rating;

  /**
   * Primitive, so it starts at zero rather than null.
   */
  protected int index;

  protected String subtitle;

  protected MarketplaceFormSingleChoiceOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  public static MarketplaceFormSingleChoiceOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketplaceFormSingleChoiceOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, no parent supplies layout parameters, so the caller should give the root
    // view its own parameters when adding it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_marketplace_form_question_single_choice_option, null, false, component);
  }

  public abstract void setBackground(TransitionDrawable background);

  /**
   * Of the five variables, only background has a getter, which lets callers reach the drawable and
   * drive its transition.
   */
  public TransitionDrawable getBackground() {
    return background;
  }

  public abstract void setTitle(String title);

  public abstract void setRating(Float rating);

  public abstract void setIndex(int index);

  public abstract void setSubtitle(String subtitle);
}
