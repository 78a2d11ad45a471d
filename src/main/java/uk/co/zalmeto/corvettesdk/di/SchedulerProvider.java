/*
 * Hands out the RxJava schedulers the SDK runs on: the shared io pool for blocking work, the
 * computation pool for CPU work, and the Android main thread. The methods are package-private, so
 * only code in this package can call them.
 */
package uk.co.zalmeto.corvettesdk.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Provides the schedulers used in the SDK.
 */
public class SchedulerProvider {

    Scheduler ioScheduler() {
        return Schedulers.io();
    }

    Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    Scheduler mainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * The main thread scheduler is one shared instance, so every caller gets the same scheduler.
     */
    Scheduler singletonMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
