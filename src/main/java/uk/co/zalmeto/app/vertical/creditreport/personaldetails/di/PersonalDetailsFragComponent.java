package uk.co.zalmeto.app.vertical.creditreport.personaldetails.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.creditreport.personaldetails.PersonalDetailsFrag;

/**
 * Dagger component to allow injection of view in PersonalDetailsFrag class
 */
public interface PersonalDetailsFragComponent extends AndroidInjector<PersonalDetailsFrag> {
    /**
     * Factory through which dagger.android builds a PersonalDetailsFrag injector; it declares no
     * methods of its own.
     */
    interface Builder extends AndroidInjector.Factory<PersonalDetailsFrag> {

    }
}
