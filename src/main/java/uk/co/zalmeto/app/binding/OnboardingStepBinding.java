/*
 * Fills an onboarding screen from an OnboardingPresenter: score text, question text, and two
 * buttons whose labels and clicks come from the presenter. Each button gets a ClickListener that
 * carries an id. onItemClicked switches on that id to call the presenter's join or login handler,
 * reading the presenter at click time. Dirty bit 0 marks a new presenter and bit 1 a full
 * invalidation. The texts are written for either bit, but the click listeners are set only on a
 * full invalidation, which the constructor performs.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.auth.stages.onboarding.OnboardingPresenter;
import uk.co.zalmeto.app.ui.callback.ClickListener;

public class OnboardingStepBinding extends OnboardingStepFragmentBinding implements ClickListener.ClickHandler{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo, barrier and score dial have ids but no bindings; they take slots 5 to 7 and
        // are only passed to the superclass.
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.logo_barrier, 6);
        sViewsWithIds.put(R.id.score_dial, 7);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallbackSecond;
    private final View.OnClickListener mCallbackFirst;

    public OnboardingStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onItemClicked(int id, View view) {
        switch (id) {
            // Id 1 comes from mCallbackFirst, which is attached to the secondary button, so a tap
            // there calls onJoinClicked.
            case 1: {
                OnboardingPresenter onboardingPresenter = this.presenter;
                boolean bindingOut = onboardingPresenter != null;

                if (bindingOut) {
                    onboardingPresenter.onJoinClicked();
                }
                break;
            }
            // Id 2 comes from mCallbackSecond on the primary button, so a tap there calls
            // onLoginClicked; that button also shows the login text.
            case 2: {
                OnboardingPresenter onboardingPresenter1 = this.presenter;
                boolean bindingOut1 = onboardingPresenter1 != null;

                if (bindingOut1) {
                    onboardingPresenter1.onLoginClicked();
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setPresenter((OnboardingPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(OnboardingPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OnboardingPresenter presenter = this.presenter;
        final String joinText;
        final String questionText;
        final String loginText;
        final String scoreText;

        // Either dirty bit with a presenter reads all four strings. For example, flags of 2 after
        // invalidateAll with no presenter set leave all four null, which blanks the views.
        if ((3 & dirtyFlagsLocal) != 0L && presenter != null) {
            scoreText = presenter.getScoreText();
            joinText = presenter.getJoinText();
            loginText = presenter.getLoginText();
            questionText = presenter.getQuestionText();
        } else {
            joinText = null;
            questionText = null;
            loginText = null;
            scoreText = null;
        }
        if ((3 & dirtyFlagsLocal) != 0L) {
            // The title shows the score text, the subtitle the question text, the primary button
            // the login text and the secondary button the join text.
            TextViewBindingAdapter.setText(this.titleText, scoreText);
            TextViewBindingAdapter.setText(this.subtitleText, questionText);
            TextViewBindingAdapter.setText(this.primaryButton, loginText);
            TextViewBindingAdapter.setText(this.secondaryButton, joinText);
        }
        // The listeners never change after construction, so they are set only on a full
        // invalidation.
        if ((2 & dirtyFlagsLocal) != 0L) {
            this.primaryButton.setOnClickListener(mCallbackSecond);
            this.secondaryButton.setOnClickListener(mCallbackFirst);
        }
    }

    private OnboardingStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (Button) bindings[3]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so they exist when the first pass
        // attaches them.
        this.mCallbackSecond = new ClickListener(this, 2);
        this.mCallbackFirst = new ClickListener(this, 1);
        invalidateAll();
    }
}
