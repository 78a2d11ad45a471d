/*
 * Screen that lists content pages and opens a page either on tap or from its arguments. The
 * injected LearnPresenter loads pages on every resume and answers through LearnView: showPages
 * builds a new LearnAdapter for the list, while openContentPage and showError navigate away. A
 * page given in the fragment arguments is passed to the presenter as pendingPage, which the
 * presenter opens after the next list is shown.
 */
package uk.co.zalmeto.app.vertical.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.transition.TransitionManager;

import java.util.List;

import javax.inject.Inject;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.deeplink.NavigationExtensionsKt;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.app.utils.image.ImageLoader;
import uk.co.zalmeto.app.vertical.entities.ContentPage;
import uk.co.zalmeto.app.vertical.entities.ErrorInfo;

public class LearnFragment extends BaseMvpFragment implements LearnView {
    @Inject
    LearnPresenter presenter;
    @Inject
    ImageLoader imageLoader;

    /**
     * Set in onCreateView; showPages dereferences it, so pages must not be delivered before the
     * view is created.
     */
    RecyclerView learnList;

    /**
     * An instance field, so it outlives view recreation and keeps the argument page from being
     * queued again when the view is rebuilt for the same fragment.
     */
    private boolean contentPageHandled;

    @Override
    public void openContentPage(ContentPage page) {
        NavigationExtensionsKt.go(LearnFragment.this, LearnDirections.Factory.toContent(page, null, false));
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        NavigationExtensionsKt.go(this, LearnDirections.Factory.toError(errorInfo));
    }

    @Override
    protected View2 getView2() {
        return getLearnView();
    }

    @Override
    public void showPages(List<ContentPage> list) {
        // A new adapter is built for every list delivered. The click lambda starts a delayed
        // transition on the root view, when one still exists, before navigating, so the change to
        // the content page is animated.
        LearnAdapter adapter = new LearnAdapter(imageLoader, list, page -> {
            final ViewGroup parent = (ViewGroup) getView();
            if (parent != null) {
                TransitionManager.beginDelayedTransition(parent);
            }
            NavigationExtensionsKt.go(LearnFragment.this, LearnDirections.Factory.toContent(page, null, false));
        });

        learnList.setAdapter(adapter);
    }

    @Override
    protected LearnPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn, container, false);

        learnList = view.findViewById(R.id.learnList);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached along with the view, not the fragment, matching the lifetime
        // of learnList.
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages are fetched again on every resume, including when the user returns from a content
        // page.
        presenter.loadPages();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCurrentQuery("Learn");

        // Runs at most once per fragment instance: the flag is set before the page is read, and a
        // null page leaves pendingPage empty.
        if (getArguments() != null && !contentPageHandled) {
            contentPageHandled = true;
            presenter.pendingPage = LearnFragmentArgs.fromBundle(getArguments()).getContentPage();
        }
    }

    /**
     * getView2 goes through this method, so a subclass can supply a different LearnView.
     */
    protected LearnView getLearnView() {
        return this;
    }
}
