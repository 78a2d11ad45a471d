/*
 * Shows one score change. The view inflates a data-binding layout tied to the injected view model,
 * then reads the event from the navigation arguments, binds it, and pushes the resulting score
 * into the speedometer widget. viewModel must be injected before onCreateView, because the binding
 * takes it directly.
 */
package uk.co.zalmeto.app.vertical.scorechange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import javax.inject.Inject;

import uk.co.zalmeto.app.binding.ScoreChangeBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.corvettesdk.summary.model.event.ScoreChangeEvent;

public class ScoreChangeFrag extends BaseMvpFragment<View2, ScoreChangeViewModel> {
    @Inject
    ScoreChangeViewModel viewModel;
    private ScoreChangeBinding binding;

    @Override
    public ScoreChangeViewModel getPresenter() {
        return viewModel;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            @NonNull  LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle bundle)
    {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        this.binding = ScoreChangeBinding.inflate(inflater, container, false);
        this.binding.setModel(this.viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScoreChangeFragArgs args   = ScoreChangeFragArgs.fromBundle(getArguments());
        ScoreChangeEvent    event  = args.getScoreChange();
        viewModel.bind(event);
        // Read after bind, so this is the event's to-score; it is null when the event carries
        // none, and the speedometer is then left as it is.
        Integer score = viewModel.score.get();
        if (score != null) {
            binding.speedometer.setScore(score);
        }
        // Registered after bind, so the log string that bind just put in errorMessage does not
        // fire it; only later changes reach setCurrentQuery.
        viewModel.errorMessage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String currentQuery = viewModel.errorMessage.get();
                if (currentQuery != null) {
                    setCurrentQuery(currentQuery);
                }
            }
        });
        // Runs after the listener is attached, so this fixed screen name is what setCurrentQuery
        // last receives during setup, unless errorMessage changes afterwards.
        setCurrentQuery("Score Change");
    }

    @Override
    protected View2 getView2() {
        return null;
    }
}
