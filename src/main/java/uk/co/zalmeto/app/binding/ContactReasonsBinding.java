/*
 * Binds the contact form's views to a ContactPresenter. Six observable fields of the presenter,
 * the presenter itself and a full rebind each own a bit in mDirtyFlags, and executeBindings reads
 * and clears those bits to refresh only the views that depend on what changed. Field changes
 * arrive through onFieldChange and a new presenter through setContactViewModel or setVariable, and
 * both end in a rebind request. Three ClickListener instances route taps back through
 * onItemClicked by source id to the presenter's category, subcategory and submit actions. A cached
 * ContactTextWatcher forwards message edits to the presenter.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.vertical.contact.ContactPresenter;
import uk.co.zalmeto.corvettesdk.contact.ContactReasons$Category;

public class ContactReasonsBinding extends FragmentContactUsBinding implements ClickListener.ClickHandler {
  /**
   * There are no included layouts, so mapBindings receives null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids that have no binding expressions to their slots in the bindings array; the two
   * phone views land in slots 17 and 18, which the constructor hands to the parent class.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(net.intellectsoft.experian.R.id.phoneFree, 17);
    sViewsWithIds.put(net.intellectsoft.experian.R.id.phoneNational, 18);
  }

  // views
  private final FrameLayout frame;

  private final TextView summaryText;

  private final TextView labelText;

  private final LinearLayout optionsContainer;

  private final ProgressBar progressBar;

  private final TextView errorText;

  private final TextView hintText;

  private final TextView footerText;

  private final LinearLayout contentLayout;

  private final TextView topicText;

  private final TextView topicHintText;

  private final TextView subcategoryText;

  /**
   * Together with the next two fields, these listeners carry source ids 1, 3 and 2; the id, not
   * the field name, decides which presenter call onItemClicked makes.
   */
  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback3;

  /**
   * Created lazily in executeBindings and reused on later rebinds; it stays null until a non-null
   * presenter has been bound.
   */
  private ContactTextWatcher textWatcher;

  // bits 0-5: observable fields, bit 6: view model, bit 7: full rebind
  private long mDirtyFlags = -1L;

  public ContactReasonsBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and fills a 19-slot array, indexed by each view's
    // binding tag or by the sViewsWithIds table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ContactReasonsBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 tells the base class how many observable slots (local ids 0 to 5) it must track for
    // updateRegistration.
    super(bindingComponent, root, 6
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (Button) bindings[9]
        , (EditText) bindings[8]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (FrameLayout) bindings[16]
        );
    // Clearing the tags removes the markers that layout inflation put on each bound view, now that
    // mapBindings has located them.
    this.formLayout.setTag(null);
    this.buttonLayout.setTag(null);
    this.submitButton.setTag(null);
    this.messageField.setTag(null);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.summaryText = (TextView) bindings[1];
    this.summaryText.setTag(null);
    this.labelText = (TextView) bindings[10];
    this.labelText.setTag(null);
    this.optionsContainer = (LinearLayout) bindings[11];
    this.optionsContainer.setTag(null);
    this.progressBar = (ProgressBar) bindings[12];
    this.progressBar.setTag(null);
    this.errorText = (TextView) bindings[13];
    this.errorText.setTag(null);
    this.hintText = (TextView) bindings[14];
    this.hintText.setTag(null);
    this.footerText = (TextView) bindings[15];
    this.footerText.setTag(null);
    this.contentLayout = (LinearLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.topicText = (TextView) bindings[4];
    this.topicText.setTag(null);
    this.topicHintText = (TextView) bindings[5];
    this.topicHintText.setTag(null);
    this.subcategoryText = (TextView) bindings[7];
    this.subcategoryText.setTag(null);
    this.progressContainer.setTag(null);
    // Associates this binding with the root view so it can be looked up from it.
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, 1);
    mCallback5 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 2);
    // Runs after the listeners exist. It sets only the full-rebind bit 0x80, which every mask in
    // executeBindings includes, so the first pass wires the clicks and fills every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, since 0x80 alone already forces every section to
        // recompute.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
    // selectedCategory, 1 selectedOption, 2 loading, 3 phoneHoursLoading, 4 submitEnabled and 5
    // phoneHours. Unknown slots report no change.
    switch(localFieldId) {
      case 0 :
        return onChangeCategory((ObservableField<ContactReasons$Category>) object, fieldId);
      case 1 :
        return onChangeOption((ObservableField<ContactReasons$Category.ContactOption>) object, fieldId);
      case 2 :
        return onChangeContentVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeProgressVisible((ObservableField<Boolean>) object, fieldId);
      case 4 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeErrorMessage((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 when the category field reports a whole-value change (fieldId 0, as
   * ObservableField.set sends) and returns true so the base class schedules a rebind. The five
   * handlers below follow the same pattern with bits 0x2 to 0x20.
   */
  private boolean onChangeCategory(ObservableField<ContactReasons$Category> Category, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOption(ObservableField<ContactReasons$Category.ContactOption> Option, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentVisible(ObservableBoolean ContentVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressVisible(ObservableField<Boolean> ProgressVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorMessage(ObservableField<String> ErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClicked(int sourceId , View callbackArg_0) {
    // Copies the presenter into a local so the null check and the call use the same instance; with
    // no presenter bound, a tap is ignored.
    ContactPresenter contactViewModel = this.contactViewModel;
    boolean contactViewModelJavaLangObjectNull = false;

    contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
    if (contactViewModelJavaLangObjectNull) {
      // Source ids come from the constructor: 1 is the buttonLayout listener, 2 the formLayout
      // listener and 3 the submit button.
      switch(sourceId) {
        case 1: {
          // change category
          contactViewModel.requestCategories();
          break;
        }
        case 2: {
          // change option
          contactViewModel.requestSubcategories();
          break;
        }
        case 3: {
          // send the message
          contactViewModel.submitQuery();
          break;
        }
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so changes that arrive during this pass
    // set fresh bits and trigger another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactPresenter contactViewModel = this.contactViewModel;
    int topicTextColor;
    boolean categoryNameNull;
    String optionPresentation;
    boolean optionNotNull;
    boolean optionPresentationNull;
    ContactTextWatcher messageTextWatcher;
    boolean phoneSupported;
    boolean emailSupported;
    boolean progressVisible;
    boolean enabled;
    float submitAlpha;
    String categoryName;
    boolean categorySelected;
    int progressContainerVisibility;
    String summary;
    String errorMessage;
    boolean errorTextVisible;
    // Every mask below combines 0xc0 (view model plus full rebind) with one field bit; for
    // example, 0xc1 = 0x80 | 0x40 | 0x1 recomputes the category values when there is a full
    // rebind, a new presenter or a selectedCategory change.
    if ((dirtyFlags & 0xffL) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        ObservableField<ContactReasons$Category> categoryField = null;
        if (contactViewModel != null) {
          categoryField = contactViewModel.selectedCategory;
        }
        // Registers slot 0 on the current presenter's field so its later changes reach
        // onFieldChange; passing a null field drops the slot's old registration, which matters
        // when the presenter is replaced.
        updateRegistration(0, categoryField);
        ContactReasons$Category category = null;
        if (categoryField != null) {
          category = categoryField.get();
        }
        categorySelected = category != null;
        // Bits above 0xff only record which branch was taken in this pass; they live in the local
        // copy and never reach mDirtyFlags.
        dirtyFlags |= categorySelected ? 0x200L : 0x100L;
        categoryName = null;
        if (category != null) {
          categoryName = category.name;
        }
        // Uses the darker text colour once a category is chosen and the lighter one for the
        // placeholder.
        topicTextColor = categorySelected
            ? getColorFromResource(this.topicText, net.intellectsoft.experian.R.color.davy_grey)
            : getColorFromResource(this.topicText, net.intellectsoft.experian.R.color.greyish);
        categoryNameNull = categoryName == null;
        dirtyFlags |= categoryNameNull ? 0x800L : 0x400L;
      } else {
        topicTextColor = 0;
        categorySelected = false;
        categoryNameNull = false;
        categoryName = null;
      }

      if ((dirtyFlags & 0xc2L) != 0) {
        ObservableField<ContactReasons$Category.ContactOption> optionField = null;
        if (contactViewModel != null) {
          optionField = contactViewModel.selectedOption;
        }
        updateRegistration(1, optionField);
        ContactReasons$Category.ContactOption option = null;
        if (optionField != null) {
          option = optionField.get();
        }
        optionPresentation = null;
        if (option != null) {
          optionPresentation = option.presentation;
        }
        optionNotNull = option != null;
        // the 0x800000 bit records that an option is selected
        dirtyFlags |= optionNotNull ? 0x800000L : 0x400000L;
        optionPresentationNull = optionPresentation == null;
        dirtyFlags |= optionPresentationNull ? 0x80000L : 0x40000L;
      } else {
        optionPresentation = null;
        optionNotNull = false;
        optionPresentationNull = false;
      }

      if ((dirtyFlags & 0xc0L) != 0) {
        // With a presenter, the cached watcher is reattached to it, so the same instance survives
        // rebinds; without one, all four values fall back to false or null.
        if (contactViewModel != null) {
          ContactTextWatcher watcher = this.textWatcher;
          if (watcher == null) {
            watcher = new ContactTextWatcher();
            this.textWatcher = watcher;
          }
          messageTextWatcher = watcher.attach(contactViewModel);
          phoneSupported = contactViewModel.canCallByPhone;
          summary = contactViewModel.getContactHint();
          emailSupported = contactViewModel.canContactOnline;
        } else {
          phoneSupported = false;
          messageTextWatcher = null;
          emailSupported = false;
          summary = null;
        }
        dirtyFlags |= phoneSupported ? 0x2000L : 0x1000L;
      } else {
        phoneSupported = false;
        messageTextWatcher = null;
        emailSupported = false;
        summary = null;
      }

      if ((dirtyFlags & 0xc4L) != 0) {
        ObservableBoolean contentVisibleField = null;
        if (contactViewModel != null) {
          contentVisibleField = contactViewModel.loading;
        }
        updateRegistration(2, contentVisibleField);
        boolean contentVisible = false;
        if (contentVisibleField != null) {
          contentVisible = contentVisibleField.get();
        }
        dirtyFlags |= contentVisible ? 0x200000L : 0x100000L;
        // 0 is View.VISIBLE and 8 is View.GONE, so the progress container shows exactly while the
        // presenter's loading flag is true.
        progressContainerVisibility = contentVisible ? 0 : 8;
      } else {
        progressContainerVisibility = 0;
      }

      if ((dirtyFlags & 0xc8L) != 0) {
        ObservableField<Boolean> progressVisibleField = null;
        if (contactViewModel != null) {
          progressVisibleField = contactViewModel.phoneHoursLoading;
        }
        updateRegistration(3, progressVisibleField);
        // safeUnbox turns a missing or null Boolean into false, and errorTextVisible is its
        // opposite; with no field, the error text shows and the progress bar hides.
        progressVisible = safeUnbox(progressVisibleField != null ? progressVisibleField.get() : null);
        errorTextVisible = safeUnbox(!progressVisible);
      } else {
        progressVisible = false;
        errorTextVisible = false;
      }

      if ((dirtyFlags & 0xd0L) != 0) {
        ObservableBoolean enabledField = null;
        if (contactViewModel != null) {
          enabledField = contactViewModel.submitEnabled;
        }
        updateRegistration(4, enabledField);
        enabled = false;
        if (enabledField != null) {
          enabled = enabledField.get();
        }
        dirtyFlags |= enabled ? 0x20000L : 0x10000L;
        // A disabled submit button is dimmed to 0.42 alpha rather than hidden.
        submitAlpha = enabled ? 1.0f : 0.42f;
      } else {
        enabled = false;
        submitAlpha = 0.0f;
      }

      if ((dirtyFlags & 0xe0L) != 0) {
        ObservableField<String> errorMessageField = null;
        if (contactViewModel != null) {
          errorMessageField = contactViewModel.phoneHours;
        }
        updateRegistration(5, errorMessageField);
        errorMessage = null;
        if (errorMessageField != null) {
          errorMessage = errorMessageField.get();
        }
      } else {
        errorMessage = null;
      }
    } else {
      // No low bit is set, so none of the apply blocks below run and these values are never
      // written to views.
      errorMessage = null;
      summary = null;
      progressVisible = false;
      optionPresentation = null;
      categorySelected = false;
      phoneSupported = false;
      messageTextWatcher = null;
      topicTextColor = 0;
      optionNotNull = false;
      emailSupported = false;
      errorTextVisible = false;
      enabled = false;
      submitAlpha = 0.0f;
      categoryName = null;
      progressContainerVisibility = 0;
      categoryNameNull = false;
      optionPresentationNull = false;
    }

    String topicLabel = null;
    if ((dirtyFlags & 0xc1L) != 0) {
      // When no category is selected, or its name is null, the topic shows the placeholder prompt.
      topicLabel = categoryNameNull ? "Select a topic" : categoryName;
    }
    boolean labelVisible = false;
    if ((dirtyFlags & 0xc0L) != 0) {
      // The label shows only when both phone and online contact are supported; for example, phone
      // true and online false gives false.
      labelVisible = phoneSupported ? emailSupported : false;
    }
    String subcategoryLabel = (dirtyFlags & 0xc2L) != 0
        ? (optionPresentationNull ? "Select a subcategory" : optionPresentation)
        : null;
    // Bit 0x800000 is set only when the option section ran this pass with a non-null option, so
    // hasPresentation needs both that bit and a non-empty presentation; a presentation of "" gives
    // false and the greyish colour.
    boolean hasPresentation = (dirtyFlags & 0x800000L) != 0
        && (optionPresentation != null ? optionPresentation.length() : 0) > 0;
    int subcategoryTextColor = 0;
    if ((dirtyFlags & 0xc2L) != 0) {
      if (!optionNotNull) {
        hasPresentation = false;
      }
      dirtyFlags |= hasPresentation ? 0x8000L : 0x4000L;
      subcategoryTextColor = getColorFromResource(this.subcategoryText,
          hasPresentation ? net.intellectsoft.experian.R.color.davy_grey : net.intellectsoft.experian.R.color.greyish);
    }

    // Click listeners are attached only on a full rebind, since they never depend on data.
    if((dirtyFlags & 0x80L) != 0) {
            this.formLayout.setOnClickListener(mCallback3);
            this.buttonLayout.setOnClickListener(mCallback4);
            this.submitButton.setOnClickListener(mCallback5);
    }
    // The form layout and the topic hint appear only once a category is selected.
    if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindings.setVisible(this.formLayout, categorySelected);
            TextViewBindingAdapter.setText(this.topicText, topicLabel);
            this.topicText.setTextColor(topicTextColor);
            ViewBindings.setVisible(this.topicHintText, categorySelected);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        // View.setAlpha exists only from API level 11, so older platforms keep full opacity and
        // show the disabled state through setEnabled alone.
        if (getBuildSdkInt() >= 11) {
            this.submitButton.setAlpha(submitAlpha);
        }
            this.submitButton.setEnabled(enabled);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
            // Passing a null watcher when no presenter is bound removes the previously installed
            // listener from the message field.
            TextViewBindingAdapter.setTextWatcher(this.messageField, null, messageTextWatcher, null, null);
            TextViewBindingAdapter.setText(this.summaryText, summary);
            ViewBindings.setVisible(this.labelText, labelVisible);
            // The options container, hint and footer follow online support, while the content
            // layout follows phone support.
            ViewBindings.setVisible(this.optionsContainer, emailSupported);
            ViewBindings.setVisible(this.hintText, emailSupported);
            ViewBindings.setVisible(this.footerText, emailSupported);
            ViewBindings.setVisible(this.contentLayout, phoneSupported);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindings.setVisible(this.progressBar, progressVisible);
            ViewBindings.setVisible(this.errorText, errorTextVisible);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
            // The error text shows the presenter's phoneHours string; its visibility is set
            // separately under mask 0xc8.
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subcategoryText, subcategoryLabel);
            this.subcategoryText.setTextColor(subcategoryTextColor);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
            this.progressContainer.setVisibility(progressContainerVisibility);
    }
  }
  @Override
  public void setContactViewModel(ContactPresenter ContactViewModel) {
    this.contactViewModel = ContactViewModel;
    synchronized(this) {
          mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (66 == variableId) {
      setContactViewModel((ContactPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * Forwards text changes to ContactPresenter.onQueryChanged for whichever presenter it was last
     * attached to.
     */
    public static class ContactTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ContactPresenter contact;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.contact.onQueryChanged(s, start, before, count);
        }

        /**
         * Points the watcher at a new presenter and returns itself, or returns null when the
         * presenter is null so that no watcher gets installed.
         */
        public ContactTextWatcher attach(ContactPresenter contact) {
            this.contact = contact;
            return contact == null ? null : this;
        }
    }
}
