/*
 * Holds the screen's observable state and runs a load through the ObservablePresenter that the
 * subclass returns. refresh resets the flags and starts that presenter with this object's result
 * and error callbacks, which write into the state. release stops it. Both injected schedulers must
 * be set before refresh, because loadData passes them straight to start.
 */
package uk.co.zalmeto.app.detail;

import io.reactivex.Scheduler;

import javax.inject.Inject;

import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;

public abstract class BaseViewModel extends BasePresenter<View2> {
    @Inject
    public Scheduler ioScheduler;
    @Inject
    public Scheduler mainScheduler;

    private ObservableState state = new ObservableState();

    private void stopPresenter() {
        //release listeners etc
        getPresenter().stop();
    }

    /**
     * Clears loading and sets failed; the throwable is not kept anywhere.
     */
    private void showError(Throwable throwable) {
        state.loading.set(false);
        state.failed.set(true);
    }

    /**
     * The title goes into secondText and the description into firstText. failed stays false, as
     * refresh left it.
     */
    private void showResult(ValuePair valuePair) {
        state.loading.set(false);
        state.secondText.set(valuePair.getTitle());
        state.firstText.set(valuePair.getDescription());
    }

    private void loadData() {
        getPresenter().start((this::showResult), (this::showError), ioScheduler, mainScheduler);
    }

    /**
     * Clearing failed before loading starts means a retry after a failure stops showing the error
     * while the new load runs.
     */
    public void refresh() {
        //set initial status
        state.failed.set(false);
        state.loading.set(true);

        //load data and on completion update model
        loadData();
    }

    public void release() {
        stopPresenter();
    }

    public ObservableState getState() {
        return state;
    }

    protected abstract ObservablePresenter getPresenter();

}
