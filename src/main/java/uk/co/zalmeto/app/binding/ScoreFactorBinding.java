/*
 * Binds the score influencer tab switcher to a ScoreInfluencerPresenter. The positiveSelected and
 * negativeSelected flags style the two tab labels and show or hide the dividers, and taps on the
 * two rows call selectPositive or selectNegative. Each flag owns a dirty bit (0x1 and 0x2), with
 * 0x4 for the presenter and 0x8 for a full rebind. onFieldChange and setScoreInfluencersViewModel
 * set these bits, and executeBindings consumes them to refresh only the affected tab.
 */
package uk.co.zalmeto.app.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.vertical.scoreinfluencers.ScoreInfluencerPresenter;

public class ScoreFactorBinding extends FragmentScoreInfluencersBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These views have ids but no expressions; slots 7 to 11 are handed to the parent class in the
    // constructor.
    sViewsWithIds.put(R.id.whats_affecting_score, 7);
    sViewsWithIds.put(R.id.whats_affecting_score_description, 8);
    sViewsWithIds.put(R.id.score_factor_switcher, 9);
    sViewsWithIds.put(R.id.centre_partition, 10);
    sViewsWithIds.put(R.id.score_influencers_list, 11);
  }
  // views
  private final RelativeLayout root;

  private final LinearLayout primaryRow;

  private final TextView primaryLabel;

  private final LinearLayout secondaryRow;

  private final TextView secondaryLabel;

  /**
   * Together with the next field, these listeners carry source ids 1 and 2, set on the primary and
   * secondary rows; onItemClicked switches on that id.
   */
  private final View.OnClickListener mCallback5;

  private final View.OnClickListener mCallback6;

  // bits 0-1: observable fields, bit 2: view model, bit 3: full rebind
  private long mDirtyFlags = -1L;

  public ScoreFactorBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 12-slot array from the inflated tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ScoreFactorBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots used by updateRegistration.
    super(bindingComponent, root, 2
        , (View) bindings[10]
        , (RelativeLayout) bindings[9]
        , (RecyclerView) bindings[11]
        , (View) bindings[6]
        , (View) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.primaryRow = (LinearLayout) bindings[1];
    this.primaryRow.setTag(null);
    this.primaryLabel = (TextView) bindings[2];
    this.primaryLabel.setTag(null);
    this.secondaryRow = (LinearLayout) bindings[3];
    this.secondaryRow.setTag(null);
    this.secondaryLabel = (TextView) bindings[4];
    this.secondaryLabel.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new ClickListener(this, 1);
    mCallback6 = new ClickListener(this, 2);
    // Runs last, after the listeners exist, so that the first pass can attach them.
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
        // 0x8 alone is enough, because each mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is positiveSelected and slot 1 is negativeSelected, matching the updateRegistration
    // calls; other slots report no change.
    switch(localFieldId) {
      case 0 :
        return onChangeFirstExpanded((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeSecondaryExpanded((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Marks bit 0x1 on a whole-value change (fieldId 0) and returns true so a rebind is scheduled;
   * the negative handler does the same with 0x2.
   */
  private boolean onChangeFirstExpanded(ObservableBoolean FirstExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondaryExpanded(ObservableBoolean SecondaryExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClicked(int sourceId , View callbackArg_0) {
    boolean scoreInfluencersViewModelJavaLangObjectNull = false;
    ScoreInfluencerPresenter scoreInfluencersViewModel = this.scoreInfluencersViewModel;

    // With no presenter bound, taps are ignored.
    scoreInfluencersViewModelJavaLangObjectNull = (scoreInfluencersViewModel) != (null);
    if (scoreInfluencersViewModelJavaLangObjectNull) {
      switch(sourceId) {
        case 1: {
          scoreInfluencersViewModel.selectPositive();
          break;
        }
        case 2: {
          scoreInfluencersViewModel.selectNegative();
          break;
        }
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means changes made during this pass schedule
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScoreInfluencerPresenter scoreInfluencersViewModel = this.scoreInfluencersViewModel;
    int primaryLabelColor = 0;
    int bottomDividerVisibility;
    Typeface secondaryLabelTypeface;
    int secondaryLabelColor;
    int topDividerVisibility;
    Typeface primaryLabelTypeface;
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd = 0x8 | 0x4 | 0x1, so the primary tab is restyled on a full rebind, a new presenter
        // or a positiveSelected change.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean firstExpandedField = null;
            if (scoreInfluencersViewModel != null) {
                firstExpandedField = scoreInfluencersViewModel.positiveSelected;
            }
            // Re-registers slot 0 on the current presenter's field; a null field drops the old
            // registration.
            updateRegistration(0, firstExpandedField);
            boolean firstExpanded = false;
            if (firstExpandedField != null) {
                firstExpanded = firstExpandedField.get();
            }
            if (firstExpanded) {
                // Bits above 0xf only record the branch taken and stay in the local copy.
                dirtyFlags |= 0x20L | 0x80L | 0x8000L;
            } else {
                dirtyFlags |= 0x10L | 0x40L | 0x4000L;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden divider keeps its space;
            // positiveSelected false hides the bottom divider without shifting the layout.
            bottomDividerVisibility = firstExpanded ? 0 : 4;
            // Style 0 is Typeface.NORMAL; the selected tab uses the regular family and the
            // unselected one the light family.
            primaryLabelTypeface = Typeface.create(firstExpanded ? "sans-serif" : "sans-serif-light", 0);
            primaryLabelColor = firstExpanded
                ? getColorFromResource(this.primaryLabel, R.color.light_blue)
                : getColorFromResource(this.primaryLabel, R.color.davy_grey);
        } else {
            bottomDividerVisibility = 0;
            primaryLabelColor = 0;
            primaryLabelTypeface = null;
        }

        // 0xe = 0x8 | 0x4 | 0x2 drives the secondary tab the same way, from negativeSelected,
        // including the top divider.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean secondaryExpandedField = null;
            if (scoreInfluencersViewModel != null) {
                secondaryExpandedField = scoreInfluencersViewModel.negativeSelected;
            }
            updateRegistration(1, secondaryExpandedField);
            boolean secondaryExpanded = false;
            if (secondaryExpandedField != null) {
                secondaryExpanded = secondaryExpandedField.get();
            }
            if (secondaryExpanded) {
                dirtyFlags |= 0x200L | 0x800L | 0x2000L;
            } else {
                dirtyFlags |= 0x100L | 0x400L | 0x1000L;
            }
            topDividerVisibility = secondaryExpanded ? 0 : 4;
            secondaryLabelTypeface = Typeface.create(secondaryExpanded ? "sans-serif" : "sans-serif-light", 0);
            secondaryLabelColor = secondaryExpanded
                ? getColorFromResource(this.secondaryLabel, R.color.light_blue)
                : getColorFromResource(this.secondaryLabel, R.color.davy_grey);
        } else {
            secondaryLabelColor = 0;
            topDividerVisibility = 0;
            secondaryLabelTypeface = null;
        }
    } else {
        // With no low bit set, neither apply block runs, so these defaults are never shown.
        secondaryLabelColor = 0;
        bottomDividerVisibility = 0;
        topDividerVisibility = 0;
        secondaryLabelTypeface = null;
        primaryLabelTypeface = null;
    }

    // Listeners are attached only on a full rebind, since they do not depend on data.
    if((dirtyFlags & 0x8L) != 0) {
            this.primaryRow.setOnClickListener(mCallback5);
            this.secondaryRow.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            this.primaryLabel.setTextColor(primaryLabelColor);
            this.primaryLabel.setTypeface(primaryLabelTypeface);
            this.bottomDivider.setVisibility(bottomDividerVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            this.secondaryLabel.setTextColor(secondaryLabelColor);
            this.secondaryLabel.setTypeface(secondaryLabelTypeface);
            this.topDivider.setVisibility(topDividerVisibility);
    }
  }
  @Override
  public void setScoreInfluencersViewModel(ScoreInfluencerPresenter ScoreInfluencersViewModel) {
    // Bit 0x4 is in both masks, so a new presenter re-registers both flags and restyles both tabs;
    // 66 matches the id that setVariable accepts.
    this.scoreInfluencersViewModel = ScoreInfluencersViewModel;
    synchronized(this) {
          mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any other variable id leaves variableSet false.
    boolean variableSet = true;
    if (66 == variableId) {
      setScoreInfluencersViewModel((ScoreInfluencerPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
