/*
 * Turns the stored summary's positive or negative score factors into list items and pushes them to
 * the attached view. Two observable flags track which tab is selected. Attaching a view, or
 * calling setNegative, sets the flags from showNegative and reloads without animation. The select
 * methods switch tabs and reload with animation. reload picks the list from positiveSelected, so
 * when neither flag is set the negative list is loaded.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.deeplink.BaseViewModel;
import uk.co.zalmeto.app.utils.UserDataHelper;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.corvettesdk.summary.Summary$Response;
import uk.co.zalmeto.corvettesdk.summary.model.ScoreFactor;

public class ScoreInfluencerPresenter extends BaseViewModel<ScoreInfluencerPresenter.ScoreInfluencerView> {

    @Inject
    UserDataHelper repository;

    public ObservableBoolean positiveSelected = new ObservableBoolean();
    public ObservableBoolean negativeSelected = new ObservableBoolean();

    private boolean showNegative;

    @Inject
    ScoreInfluencerPresenter() {
        errorMessage.set("Score Factors");
    }

    /**
     * Maps factors one to one and in order, keeping only each reason. A null list gives an empty
     * list, so the view shows no rows.
     */
    private List<ScoreFactorItem> toItems(List<ScoreFactor> rawFactors) {

        ArrayList<ScoreFactorItem> factorList = new ArrayList<>();

        if (rawFactors != null) {
            for (ScoreFactor rawFactor : rawFactors) {
                factorList.add(new ScoreFactorItem(rawFactor.getReason()));
            }
        }
        return factorList;
    }

    private void updateTabs() {
        if (showNegative) {
            positiveSelected.set(true);
            negativeSelected.set(false);
        } else {
            positiveSelected.set(false);
            negativeSelected.set(true);
        }
        reload(false);
    }

    private void loadNegative(boolean animated) {
        Summary$Response summary = repository.getSummary();
        // When no summary is stored, nothing is posted, so the view keeps whatever list it showed
        // before.
        if (summary != null) {
            List<ScoreFactorItem> items = toItems(summary.getScoreInformation().getScoreFactors().getNegative());
            // The third argument is true for the negative list and false for the positive one; the
            // adapter uses it to choose the slide direction.
            showItems(items, animated, true);
        }
    }

    private void loadPositive(boolean animated) {
        Summary$Response summary = repository.getSummary();
        if (summary != null) {
            List<ScoreFactorItem> items = toItems(summary.getScoreInformation().getScoreFactors().getPositive());
            showItems(items, animated, false);
        }
    }

    private void reload(boolean animated) {
        if (positiveSelected.get()) {
            loadPositive(animated);
        } else {
            loadNegative(animated);
        }
    }

    private void showItems(List<ScoreFactorItem> items, boolean animated, boolean hideNegative) {
        // Posted through the view holder, so delivery depends on a view being attached.
        viewState.notifyListener(view -> view.showInfluencers(items, animated, hideNegative));
    }

    public void selectNegative() {
        // The guard makes a tap on the tab that is already selected a no-op, so the list is not
        // reloaded or animated again.
        if (!negativeSelected.get()) {
            positiveSelected.set(false);
            negativeSelected.set(true);
            reload(true);
        }
    }

    public void selectPositive() {
        if (!positiveSelected.get()) {
            positiveSelected.set(true);
            negativeSelected.set(false);
            reload(true);
        }
    }

    void setNegative(boolean showNegative) {
        this.showNegative = showNegative;
        updateTabs();
    }

    @Override
    public void attach(ScoreInfluencerView view) {
        // super.attach runs first, so the view is attached when updateTabs posts the items.
        super.attach(view);
        updateTabs();
    }

    interface ScoreInfluencerView extends View2 {

        void showInfluencers(List<ScoreFactorItem> items, boolean animated, boolean hideNegative);
    }
}
