/*
 * Binds one row of the More screen to four inputs: its position, a section style, the More
 * presenter and a title string. Each input has its own abstract setter. The static factories
 * inflate the row layout, and the subclass produced by inflation applies the values.
 */
package uk.co.zalmeto.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.vertical.more.ItemPosition;
import uk.co.zalmeto.app.vertical.more.MorePresenter;
import uk.co.zalmeto.app.vertical.more.SectionAdapter.SectionStyle;

public abstract class RowMoreSectionBinding extends ViewDataBinding {
  /**
   * None of the four bindable variables is set by the constructor, so each stays null until its
   * setter runs, and the layout must tolerate any of them being missing.
   */
  @Bindable
  protected ItemPosition sectionItem;

  @Bindable
  protected SectionStyle sectionAction;

  @Bindable
  protected MorePresenter sectionModel;

  /**
   * A plain string rather than a resource id, so the caller resolves any localisation before
   * setting it.
   */
  @Bindable
  protected String sectionTitle;

  protected RowMoreSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sectionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSectionItem(@Nullable ItemPosition sectionItem);

  public abstract void setSectionTitle(@Nullable String sectionTitle);

  public abstract void setSectionAction(@Nullable SectionStyle sectionAction);

  public abstract void setSectionModel(@Nullable MorePresenter sectionModel);

  @NonNull
  public static RowMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMoreSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed row layout; attachToRoot decides whether the row is added to root or only
    // given layout parameters from it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_more_section, root, attachToRoot, component);
  }
}
