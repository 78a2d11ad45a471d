/*
 * Shows a plain score update on the same layout as a score change. The update from the navigation
 * arguments is wrapped into a ScoreChangeEvent, bound to the injected view model, and its score is
 * sent to the speedometer. viewModel must be injected before onCreateView, because the binding
 * takes it directly.
 */
package uk.co.zalmeto.app.vertical.scorechange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import uk.co.zalmeto.app.binding.ScoreChangeBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreUpdateEvent;

public class ScoreUpdateFrag extends BaseMvpFragment<View2, ScoreUpdateViewModel> {
    @Inject
    ScoreUpdateViewModel viewModel;
    private ScoreChangeBinding binding;

    /**
     * Lets an update share the change-based bind path; the update's score fills two slots, null
     * fills the second and the score date the last.
     */
    private ScoreChangeEvent toScoreChangeEvent(ScoreUpdateEvent event) {
        return new ScoreChangeEvent(event.getScore(),
                null,
                event.getScore(),
                event.getScoreDt());
    }

    @Override
    public ScoreUpdateViewModel getPresenter() {
        return viewModel;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            @NonNull  LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        this.binding = ScoreChangeBinding.inflate(inflater, container, false);
        this.binding.setModel(this.viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScoreUpdateFragArgs args = ScoreUpdateFragArgs.fromBundle(getArguments());
        viewModel.bind(toScoreChangeEvent(args.getScoreUpdateEvent()));
        Integer score = viewModel.score.get();
        // Null when the wrapped event yields no to-score; the speedometer is then left untouched.
        if (score != null) {
            binding.speedometer.setScore(score);
        }
        // Unlike the change screen, no errorMessage listener is attached here, so the log string
        // set during bind never reaches setCurrentQuery.
        setCurrentQuery("Score Update");
    }

    @Override
    protected View2 getView2() {
        return null;
    }
}
