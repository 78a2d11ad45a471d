/*
 * Inflates the detail layout, binds it to the view model's observable state, starts a refresh on
 * each onCreateView and releases the view model on onDestroyView. Subclasses supply only the view
 * model; the view-interface hook returns null here.
 */
package uk.co.zalmeto.app.detail;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.zalmeto.app.binding.FragmentContentfulBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;

public abstract class BaseBindingFragment extends BaseMvpFragment<View2, BaseViewModel> {

    @Override
    protected View2 getView2() {
        return null;
    }

    @Override
    protected abstract BaseViewModel getPresenter();

    /**
     * getPresenter is called several times, for the state, the refresh and the release, so it must
     * return the same view model each time or the layout would watch state that the load never
     * updates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContentfulBinding binding = FragmentContentfulBinding.inflate(inflater, container, false);
        //bind state to model
        binding.setModel(getPresenter().getState());

        getPresenter().refresh();
        // LinkMovementMethod lets link spans in the title text respond to taps.
        binding.titleView.setMovementMethod(new LinkMovementMethod());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releasing here disposes the running load and drops its callbacks before a later
        // onCreateView starts a new one.
        getPresenter().release();

    }
}
