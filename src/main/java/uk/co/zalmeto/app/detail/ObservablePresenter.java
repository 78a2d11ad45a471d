/*
 * Builds a ContentManager from the subclass's content id and repository, with
 * ReleaseNoteMapper::map turning CMS data into ValuePair items. It subscribes to that source and
 * forwards each item and any error to the listeners given to start. Work is subscribed on the io
 * scheduler and delivered on the main scheduler. stop disposes the subscription and drops both
 * listeners, so each start should be paired with a stop.
 */
package uk.co.zalmeto.app.detail;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import uk.co.zalmeto.app.cms.ContentRepository;
import uk.co.zalmeto.app.utils.content.ContentId;
import uk.co.zalmeto.app.utils.content.ContentManager;
import uk.co.zalmeto.app.utils.content.parser.ReleaseNoteMapper;

public abstract class ObservablePresenter {

    private Observable<ValuePair> source;
    private Disposable subscription;
    private ResultListener resultListener;
    private ErrorListener errorListener;

    protected abstract ContentRepository createRequest();

    protected abstract ContentId createMapper();


    private void onResult(ValuePair validationState) {
        resultListener.onResult(validationState);
    }

    private void onError(Throwable error) {
        errorListener.onError(error);
    }


    /**
     * Listeners are stored before subscribing, so they are in place even if the schedulers deliver
     * during the subscribe call itself.
     */
    public void start(ResultListener eventListener, ErrorListener errorListener, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.resultListener = eventListener;
        this.errorListener = errorListener;
        ContentManager.ContentManagerBuilder<ValuePair> builder = new ContentManager.ContentManagerBuilder<>(createMapper());
        // createMapper's result seeds the builder, and createRequest supplies the CMS source whose
        // data ReleaseNoteMapper::map converts.
        builder.withCms(createRequest(), ReleaseNoteMapper::map);
        final ContentManager<ValuePair> repository = builder.build();
        source = repository.load();

        subscription = source
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(valuePair ->
                                onResult(valuePair),
                        throwable -> {
                            onError(throwable);
                        });
    }

    public void stop() {
        // The null check lets stop run before any start, or a second time, without error.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        // Nulling the listeners drops this object's references to the view model's method
        // references.
        this.resultListener = null;
        this.errorListener = null;
    }

    public interface ResultListener {
        void onResult(ValuePair valuePair);
    }

    public interface ErrorListener {
        void onError(Throwable throwable);
    }
}
