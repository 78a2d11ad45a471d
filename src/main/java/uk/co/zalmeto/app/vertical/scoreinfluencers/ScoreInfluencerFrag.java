/*
 * Shows the presenter's score factor list in a RecyclerView. onCreateView inflates the layout,
 * gives the presenter to the data binding, and attaches a linear layout manager and the adapter.
 * The presenter delivers lists through showInfluencers, which passes them to the adapter
 * unchanged. Arguments read in onViewCreated choose the starting tab.
 */
package uk.co.zalmeto.app.vertical.scoreinfluencers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import net.intellectsoft.experian.R;
import uk.co.zalmeto.app.binding.FragmentScoreInfluencersBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;

public class ScoreInfluencerFrag extends BaseMvpFragment implements ScoreInfluencerPresenter.ScoreInfluencerView {

    @Inject
    ScoreInfluencerPresenter presenter;

    private FragmentScoreInfluencersBinding binding;
    private RecyclerView recyclerView;
    /**
     * Created once per fragment instance, so a recreated view reattaches the same adapter with its
     * last items.
     */
    private ScoreInfluencerAdapter adapter = new ScoreInfluencerAdapter();

    @Override
    protected View2 getView2() {
        return this.asView();
    }

    @Override
    public ScoreInfluencerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setCurrentQuery("Score Influencers");
        View rootView = inflater.inflate(R.layout.frag_score_influencers, container, false);
        binding = FragmentScoreInfluencersBinding.inflate(rootView);
        binding.setScoreInfluencersViewModel(presenter);
        // Init the views
        recyclerView = rootView.findViewById(R.id.score_influencers_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding field is not cleared here, so it still points to the unbound binding until
        // onCreateView assigns a new one.
        binding.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments setNegative is never called, and the tab comes only from updateTabs in
        // attach.
        if (getArguments() != null) {
            // The posClicked argument becomes the presenter's showNegative flag. That resets both
            // tab flags and reloads the list without animation.
            presenter.setNegative(ScoreInfluencerFragArgs.fromBundle(getArguments()).getPosClicked());
        }
    }

    @Override
    public void showInfluencers(List<ScoreFactorItem> influencerItems, boolean animated, boolean hideNegative) {
        // hideNegative reaches the adapter as its slide-direction flag. When animated is false,
        // the adapter swaps the list and refreshes every row.
        adapter.setItems(influencerItems, animated, hideNegative);
    }

    protected ScoreInfluencerPresenter.ScoreInfluencerView asView() {
        return this;
    }
}
