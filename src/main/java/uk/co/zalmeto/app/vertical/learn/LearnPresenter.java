/*
 * Fetches articles, sorts them and pushes them to the LearnView, opening a pending page at most
 * once. loadPages subscribes to ArticleSource.fetchArticles and observes results on the injected
 * scheduler. Success goes to deliverPages, and failure goes to handleError, which maps the
 * throwable to an ErrorInfo.
 */
package uk.co.zalmeto.app.vertical.learn;

import android.annotation.SuppressLint;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import uk.co.zalmeto.app.utils.BuildFlagsKt;
import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.vertical.entities.ContentPage;
import uk.co.zalmeto.app.vertical.entities.ErrorInfo;
import uk.co.zalmeto.app.vertical.score.content.ArticleSource;

public class LearnPresenter extends BasePresenter<LearnView> {

    /**
     * Set by LearnFragment from its arguments and cleared after it is opened.
     */
    ContentPage pendingPage;

    @Inject
    ArticleSource contentRepository;

    @Inject
    Scheduler scheduler;

    @Inject
    public LearnPresenter() {
    }

    private void deliverPages(List<ContentPage> contentPages) {
        // The list is sorted in place by ContentPage's natural order, so the first element after
        // sorting becomes the featured row.
        Collections.sort(contentPages);
        viewState.notifyListener(view -> {
            view.showPages(contentPages);
            if (pendingPage != null) {
                view.openContentPage(pendingPage);
                // Cleared inside the callback, so later reloads from onResume show the list
                // without reopening the page.
                pendingPage = null;
            }
        });
    }

    protected void handleError(Throwable e) {
        ErrorInfo info = new ErrorInfo(ErrorInfo.TYPE_ERROR);

        boolean showError = true;
        // IOException becomes an offline error; any other throwable keeps the generic error type.
        if (e instanceof IOException) {
            Timber.d("network error show offline message");
            info = new ErrorInfo(ErrorInfo.TYPE_OFFLINE);

            // Offline errors are shown only when BuildFlagsKt.isLocal() returns false; all other
            // errors are always shown.
            showError = !BuildFlagsKt.isLocal();
        }

        if (showError) {
            ErrorInfo info1 = info;
            viewState.notifyListener(view -> view.showError(info1));
        }

        // The throwable is logged whether or not an error was shown.
        Timber.d(e);
    }

    @SuppressLint("CheckResult")
    public void loadPages() {
        contentRepository.fetchArticles()
                .observeOn(scheduler)
                .subscribe(this::deliverPages, this::handleError);
    }
}
