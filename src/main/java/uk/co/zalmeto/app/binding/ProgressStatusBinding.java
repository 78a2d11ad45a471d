/*
 * Concrete binding that drives a loading/failure screen from an ObservableState model. The loading
 * flag switches between the content container and a progress bar, the failed flag shows the
 * banner, secondText fills the label, and firstText is rendered as linked HTML in titleView. Each
 * of these four observables of the model sits in its own local field slot, and every change to one
 * is recorded as a dirty bit. executeBindings re-reads only the observables whose bits are set,
 * re-registers listeners on them and updates the matching views.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.detail.ObservableState;
import uk.co.zalmeto.app.utils.HtmlLinksKt;
import uk.co.zalmeto.app.utils.ViewBindings;

public class ProgressStatusBinding extends FragmentContentfulBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 loading, 0x2 failed, 0x4 secondText and 0x8 firstText changed; 0x10 model replaced;
   * 0x20 invalidateAll. The constructor's invalidateAll replaces the initial -1 with 0x20.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout root;

  private final LinearLayout container;

  private final TextView label;

  private final ProgressBar progress;

  private final RelativeLayout banner;

  public ProgressStatusBinding(final DataBindingComponent bindingComponent, final View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private ProgressStatusBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // Four local field slots, one for each observable registered in executeBindings: 0 loading, 1
    // failed, 2 secondText, 3 firstText.
    super(bindingComponent, view, 4, (TextView) bindings[3]);
    this.titleView.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.label = (TextView) bindings[2];
    this.label.setTag(null);
    this.progress = (ProgressBar) bindings[4];
    this.progress.setTag(null);
    this.banner = (RelativeLayout) bindings[5];
    this.banner.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId
  ) {
    // localFieldId is the slot given to updateRegistration, so the case number picks which
    // observable changed and which bit to set.
    switch (localFieldId) {
      case 0:
        return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
      case 2:
        return onChangeLabelText((ObservableField<String>) object, fieldId);
      case 3:
        return onChangeTitleText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVisibleFlag(final ObservableBoolean modelVisibleFlag,
      final int fieldId) {

    // Observable fields report a new value with field id 0 through notifyChange, so only that id
    // marks the bit; other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeEnabledFlag(final ObservableBoolean modelEnabledFlag,
      final int fieldId) {

    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeLabelText(final ObservableField<String> modelLabelText, final int fieldId) {

    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    } else {
      return false;
    }
  }

  private boolean onChangeTitleText(final ObservableField<String> modelTitleText, final int fieldId) {

    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean setVariable(final int variableId, final Object variableValue) {
    boolean _sv = true;
    // Only id 97, the id that setModel announces, is accepted; other ids return false.
    if (97 == variableId) {
      setModel((ObservableState) variableValue);
    } else {
      _sv = false;
    }
    return _sv;
  }

  @Override
  public void setModel(final ObservableState Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    boolean bModelVisibleFlagGet0 = false;
    boolean notModelVisibleFlagGet0 = false;
    boolean bModelEnabledFlagGet0 = false;
    String modelLabelTextGet0 = null;
    String modelTitleTextGet0 = null;
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableState Model = mModel;

    // 0x3f is the union of all six bits; with none set, nothing is re-read.
    if ((dirtyFlags & 0x3fL) != 0) {
      // Each inner mask pairs one observable's bit with 0x30, so replacing the model or
      // invalidating re-reads all four. Example: after setModel the flags are 0x10, and 0x10
      // masked with 0x31, 0x32, 0x34 and 0x38 is nonzero each time.
      if ((dirtyFlags & 0x31L) != 0) {
        ObservableBoolean ModelVisibleFlagGet = null;
        if (Model != null) {
          ModelVisibleFlagGet = Model.loading;
        }
        // Registering slot 0 on the current model's observable drops the listener on any earlier
        // one; with a null model it clears the slot, and the flag reads as false.
        updateRegistration(0, ModelVisibleFlagGet);

        bModelVisibleFlagGet0 = (ModelVisibleFlagGet != null ? ModelVisibleFlagGet.get() : false);
        // A null model therefore counts as not loading, so the container shows and the progress
        // bar hides.
        notModelVisibleFlagGet0 = !bModelVisibleFlagGet0;
      }
      if ((dirtyFlags & 0x32L) != 0) {
        ObservableBoolean ModelEnabledFlagGet = null;
        if (Model != null) {
          ModelEnabledFlagGet = Model.failed;
        }
        updateRegistration(1, ModelEnabledFlagGet);

        // A missing failed flag reads as false, which hides the banner.
        bModelEnabledFlagGet0 = (ModelEnabledFlagGet != null ? ModelEnabledFlagGet.get() : false);
      }
      if ((dirtyFlags & 0x34L) != 0) {
        ObservableField<String> ModelLabelTextGet = null;
        if (Model != null) {
          ModelLabelTextGet = Model.secondText;
        }
        updateRegistration(2, ModelLabelTextGet);

        // With no model or no field, the label gets null text.
        if (ModelLabelTextGet != null) {
          modelLabelTextGet0 = ModelLabelTextGet.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        ObservableField<String> ModelTitleTextGet = null;
        if (Model != null) {
          ModelTitleTextGet = Model.firstText;
        }
        updateRegistration(3, ModelTitleTextGet);

        if (ModelTitleTextGet != null) {
          modelTitleTextGet0 = ModelTitleTextGet.get();
        }
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      HtmlLinksKt.setLinkedHtml(this.titleView, modelTitleTextGet0);
    }

    if ((dirtyFlags & 0x31L) != 0) {
      // The content is hidden while the progress bar is shown, and vice versa.
      ViewBindings.setVisible(this.container, notModelVisibleFlagGet0);
      ViewBindings.setVisible(this.progress, bModelVisibleFlagGet0);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.label, modelLabelTextGet0);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      ViewBindings.setVisible(this.banner, bModelEnabledFlagGet0);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
