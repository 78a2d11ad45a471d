/*
 * Binds a ScoreViewModel.NewHeaderViewModel to a score header: a score dial, score and change
 * texts, a coloured change card, a next-update line and a boost banner area. setViewModel sets
 * dirty bit 1 and invalidateAll sets bit 2. executeBindings clears the flags under the instance
 * lock, reads every model value in one pass and pushes it to the views for either bit. Only bit 2
 * attaches the three click callbacks and turns on dial animation. Clicks reach onItemClicked or
 * resolve, which call back into the current model.
 */
package uk.co.zalmeto.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.intellectsoft.experian.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.zalmeto.app.ui.boost.BannerLayout;
import uk.co.zalmeto.app.ui.boost.BindingAdaptersKt;
import uk.co.zalmeto.app.ui.callback.ClickListener;
import uk.co.zalmeto.app.ui.callback.IndexedInvoker;
import uk.co.zalmeto.app.utils.ViewBindings;
import uk.co.zalmeto.app.utils.richtext.SpanRenderer;
import uk.co.zalmeto.app.utils.richtext.SpannedText;
import uk.co.zalmeto.app.vertical.score.ScoreViewModel;
import uk.co.zalmeto.app.vertical.score.views.scoredial.v2.ScoreDialView;

public class ScoreDialBinding extends ScoreHeaderBinding implements IndexedInvoker.IndexResolver, ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final CardView cardView;
    private final TextView titleText2;
    /**
     * Given to the dial through setOnDialClickListener; built from this binding with id 2, so dial
     * clicks go through resolve.
     */
    private final Function0<Unit> dialClickCallback;
    /**
     * Created with id 3 and attached to scoreText; onItemClicked routes id 3 to the model's
     * trackImpression.
     */
    private final View.OnClickListener linkClickCallback;
    /**
     * Created with id 1 and attached to detailsContainer; onItemClicked routes id 1 to the model's
     * trackClick.
     */
    private final View.OnClickListener containerClickCallback;
    /**
     * Replaced by 2 in the constructor's invalidateAll, so the first bind fills the views and
     * attaches all the callbacks.
     */
    private long mDirtyFlags = -1L;

    public ScoreDialBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots. The constructor takes the card from 5 and the second title
        // from 6, and hands the other eight views to the parent in the order its constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private ScoreDialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (ScoreDialView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.scoreContainer.setTag(null);
        this.cardView = (CardView) bindings[5];
        this.cardView.setTag(null);
        this.titleText2 = (TextView) bindings[6];
        this.titleText2.setTag(null);
        this.titleText.setTag(null);
        this.detailsContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.scoreDial.setTag(null);
        this.scoreText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        this.dialClickCallback = new IndexedInvoker(this, 2);
        this.linkClickCallback = new ClickListener(this, 3);
        this.containerClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final Unit resolve(int localFieldId) {
        ScoreViewModel.NewHeaderViewModel viewModelRef = mViewModel;
        boolean viewModelViewModelNotNull = (viewModelRef != null) ? true : false;
        if (viewModelViewModelNotNull) {
            Function0<Unit> viewModelOnLinkClickJavaLangObjectNull = viewModelRef.getOnLinkClick();
            boolean viewModelOnLinkClickJavaLangObjectNullJavaLangObjectNull = (viewModelOnLinkClickJavaLangObjectNull != null) ? true : false;
            if (viewModelOnLinkClickJavaLangObjectNullJavaLangObjectNull) {
                Unit result = viewModelOnLinkClickJavaLangObjectNull.invoke();
            }
        }
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View v) {
        boolean viewModelIsScoreUpJavaLangObjectNull = false;
        boolean viewModelFirst = false;
        ScoreViewModel.NewHeaderViewModel viewModelRef = mViewModel;
        switch (sourceId) {
            case 1: {
                viewModelFirst = (viewModelRef != null) ? true : false;
                if (viewModelFirst) {
                    viewModelRef.trackClick();
                }
                break;
            }
            case 3: {
                viewModelIsScoreUpJavaLangObjectNull = (viewModelRef != null) ? true : false;
                if (viewModelIsScoreUpJavaLangObjectNull) {
                    viewModelRef.trackImpression();
                }
                break;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = false;
        // Only id 97 is handled; the value must be a NewHeaderViewModel or the cast throws, and
        // any other id returns false.
        if (97 == variableId) {
            setViewModel((ScoreViewModel.NewHeaderViewModel) variable);
            set = true;
        }
        return set;
    }

    @Override
    public void setViewModel(ScoreViewModel.NewHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setViewModel arriving during
            // this pass sets bit 1 again and triggers another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWelcomeText = null;
        boolean viewModelHasValidScores = false;
        boolean viewModelIsScoreUp = false;
        boolean viewModelHasScoreChange = false;
        boolean viewModelHasNextUpdate = false;
        int viewModelHasScoreChangeScoreChangeIncreaseScoreChangeDecrease = 0;
        boolean viewModelIsShowWhatAffectsMyScoreLink = false;
        float viewModelHasScoreChangeViewRootDimenUnitViewRootDimenUnitZero = 0;
        ScoreViewModel.NewHeaderViewModel viewModelRef = mViewModel;
        int viewModelCurrentScore = 0;
        String viewModelCurrentScoreText = null;
        BannerLayout viewModelBoostBannerViewModel = null;
        Function1<String, Unit> viewModelWhatAffectsClickListener = null;
        boolean viewModelHasBoostBanner = false;
        SpannedText viewModelNextUpdateText = null;
        String viewModelScoreChangeText = null;
        String viewModelScoreChangeNumber = null;

        if ((dirtyFlags & 3) != 0) {


            // With a null model every boolean stays false, the score stays 0, and every text and
            // object stays null. The card, the details container, scoreText and the banner area
            // are then hidden, and the card gets the decrease colour.
            if (viewModelRef != null) {
                // read viewModel.welcomeText
                viewModelWelcomeText = viewModelRef.getWelcomeText();
                // read viewModel.hasValidScores
                viewModelHasValidScores = viewModelRef.getHasValidScores();
                // read viewModel.isScoreUp
                viewModelIsScoreUp = viewModelRef.isScoreUp();
                // read viewModel.hasScoreChange
                viewModelHasScoreChange = viewModelRef.getHasScoreChange();
                // read viewModel.isShowWhatAffectsMyScoreLink
                viewModelIsShowWhatAffectsMyScoreLink = viewModelRef.isShowWhatAffectsMyScoreLink();
                // read viewModel.currentScore
                viewModelCurrentScore = viewModelRef.getCurrentScore();
                // read viewModel.hasBoostBanner
                viewModelHasBoostBanner = viewModelRef.getHasBoostBanner();
                // read viewModel.whatAffectsClickListener
                viewModelWhatAffectsClickListener = viewModelRef.getWhatAffectsClickListener();
                // read viewModel.nextUpdateText
                viewModelNextUpdateText = viewModelRef.getNextUpdateText();
                // read viewModel.getCurrentScoreText()
                viewModelCurrentScoreText = viewModelRef.getCurrentScoreText();
                // read viewModel.hasNextUpdate
                viewModelHasNextUpdate = viewModelRef.getHasNextUpdate();
                // read viewModel.scoreChangeText
                viewModelScoreChangeText = viewModelRef.getScoreChangeText();
                // read viewModel.scoreChangeNumber
                viewModelScoreChangeNumber = viewModelRef.getScoreChangeNumber();
                // read viewModel.boostBannerViewModel
                viewModelBoostBannerViewModel = viewModelRef.getBoostBannerViewModel();
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= viewModelIsScoreUp
                        ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= viewModelHasScoreChange
                        ? 32L : 16L;
            }
            // card colour follows the direction of the score change
            viewModelHasScoreChangeScoreChangeIncreaseScoreChangeDecrease = getColorFromResource(this.cardView,
                    (viewModelIsScoreUp) ? R.color.scoreChangeIncrease : R.color.scoreChangeDecrease);
            // The card's left margin is the unit dimension when there is a score change and
            // unit_zero otherwise; the card is also hidden in the second case.
            viewModelHasScoreChangeViewRootDimenUnitViewRootDimenUnitZero = ((viewModelHasScoreChange)
                    ? (this.cardView.getResources().getDimension(R.dimen.unit))
                    : (this.cardView.getResources().getDimension(R.dimen.unit_zero)));
        }
        if ((dirtyFlags & 3) != 0) {

            // The banner pair is bound before the visibility is set, so the area shown or hidden
            // by hasBoostBanner already holds the current banner model.
            BindingAdaptersKt.bindBoostBannerPair(this.root, viewModelBoostBannerViewModel);
            ViewBindings.setVisible(this.root, viewModelHasBoostBanner);
            this.cardView.setCardBackgroundColor(viewModelHasScoreChangeScoreChangeIncreaseScoreChangeDecrease);
            ViewBindings.setLeftMargin(this.cardView, viewModelHasScoreChangeViewRootDimenUnitViewRootDimenUnitZero);
            ViewBindings.setVisible(this.cardView, viewModelHasScoreChange);
            TextViewBindingAdapter.setText(this.titleText2, viewModelScoreChangeNumber);
            TextViewBindingAdapter.setText(this.titleText, viewModelCurrentScoreText);
            ViewBindings.setVisible(this.detailsContainer, viewModelHasValidScores);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelScoreChangeText);
            // The dial gets the raw score, the link flag and the click function, all from the
            // model.
            this.scoreDial.setScore(viewModelCurrentScore);
            this.scoreDial.setShowWhatAffectsMyScoreLink(viewModelIsShowWhatAffectsMyScoreLink);
            this.scoreDial.setWhatAffectsMyScoreClickListener(viewModelWhatAffectsClickListener);
            // The next-update text is rendered as rich text and shown only when hasNextUpdate is
            // true.
            SpanRenderer.setRichText(this.scoreText, viewModelNextUpdateText);
            ViewBindings.setVisible(this.scoreText, viewModelHasNextUpdate);
            TextViewBindingAdapter.setText(this.ratingText, viewModelWelcomeText);
        }
        // Only a full invalidate reaches this block. For example, a later setViewModel on a bound
        // header gives flags 1, and 1 & 2 = 0, so the callbacks and the animation flag set on the
        // first bind stay unchanged.
        if ((dirtyFlags & 2) != 0) {

            this.detailsContainer.setOnClickListener(containerClickCallback);
            // Animation is turned on only in this bit-2 block and is never turned off here.
            this.scoreDial.setAnimated(true);
            this.scoreDial.setOnDialClickListener(dialClickCallback);
            this.scoreText.setOnClickListener(linkClickCallback);
        }
    }

}
