package uk.co.zalmeto.app.vertical.creditreport.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.adverse_events.AdverseEventsFrag;

/**
 * Dagger component to allow injection of view in AdverseEventsFrag class
 */
public interface AdverseEventsFragComponent extends AndroidInjector<AdverseEventsFrag> {
    /**
     * Factory for the AdverseEventsFrag injector that dagger.android looks up; it declares nothing
     * extra.
     */
    interface Builder extends AndroidInjector.Factory<AdverseEventsFrag> {

    }
}
