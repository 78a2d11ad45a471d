/*
 * Static setters that assign the two public scheduler fields of a BaseViewModel, for when those
 * fields are set without running injection.
 */
package uk.co.zalmeto.app.detail;

import io.reactivex.Scheduler;

public final class ViewModelInjector {
    public static void setIoScheduler(BaseViewModel instance, Scheduler scheduler) {
        instance.ioScheduler = scheduler;
    }

    public static void setMainScheduler(BaseViewModel instance, Scheduler scheduler) {
        instance.mainScheduler = scheduler;
    }
}
