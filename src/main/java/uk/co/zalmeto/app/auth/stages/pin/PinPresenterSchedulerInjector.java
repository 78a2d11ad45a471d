/*
 * Writes a Scheduler into PinSetupPresenter's ioScheduler field, separate from the base scheduler
 * field that PinPresenterInjector sets.
 */
package uk.co.zalmeto.app.auth.stages.pin;

import io.reactivex.Scheduler;

public final class PinPresenterSchedulerInjector {
    public static void setScheduler(PinSetupPresenter pinSetupPresenter, Scheduler scheduler) {
        pinSetupPresenter.ioScheduler = scheduler;
    }
}
