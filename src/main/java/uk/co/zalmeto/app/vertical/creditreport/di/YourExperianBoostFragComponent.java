package uk.co.zalmeto.app.vertical.creditreport.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.boost.YourExperianBoostFrag;

/**
 * Dagger component to allow injection of view in YourExperianBoostFrag class
 */
public interface YourExperianBoostFragComponent extends AndroidInjector<YourExperianBoostFrag> {
    /**
     * Factory dagger.android uses to build the YourExperianBoostFrag injector; it declares no
     * methods of its own.
     */
    interface Builder extends AndroidInjector.Factory<YourExperianBoostFrag> {

    }
}
